/*
 * Builds a month-by-month series of consolidated procedure counts and turns each result row into
 * seven report rows, one per procedure. load takes a subquery of the distinct year/month pairs in
 * the selector's period and left-joins an aggregated fact subquery to it, so months without
 * procedures still appear with zero counts. In CSV mode the fact subquery also joins the unit,
 * team, professional and CBO-group dimension tables and groups by their columns, so one month can
 * yield several rows. SubSelectDimTempo and SubSelect expose column paths whose names must match
 * the aliases their getQuery methods select, and load reads each tuple through those same path
 * objects. ResultDTO holds the month and dimension fields shared by the seven rows and is copied
 * through cloneInstance once for each procedure.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.procedimentosconsolidado;

import static com.mysema.query.support.Expressions.numberPath;
import static com.mysema.query.support.Expressions.stringPath;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.business.impl.relatorioficha.procedimentoconsolidado.VirtualFactRelatorioFichaProcedimentosConsolidados;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProfissional;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude;
import br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

/**
 * Spring component whose only state is the injected SQLContext, so repeated load calls share
 * nothing; each call builds fresh path and subquery objects.
 */
@Component
public class QueryReportProducaoSerieHistoricaProcedimentosConsolidados {

    /**
     * Used only as the factory for the outer query in load; both subqueries are built as
     * standalone SQLSubQuery objects and attached to it.
     */
    @Inject
    private SQLContext sqlContext;

    /**
     * Returns seven DTOs per result row, with rows ordered by year and then month ascending; the
     * selector supplies the period and, through the fact subquery, its other filters, while type
     * CSV_FILE switches on the extra dimension columns.
     */
    public List<ResultDTO> load(final RelatorioProducaoSerieHistoricaSeletor selector, final QuadroType type) {
        // The same flag drives SubSelect's joins and grouping, the outer select list and the tuple
        // reads; if they disagreed, the outer query would name dimension aliases the subquery
        // never outputs.
        final boolean isCsv = QuadroType.CSV_FILE.equals(type);

        // Derived-table alias for the month list; the paths in SubSelectDimTempo are bound to this
        // same object, so they render as columns of this alias.
        final SimplePath<Void> PATH_DIM_TEMPO = Expressions.path(void.class, "subDimTempo");
        final SubSelectDimTempo subSelectDimTempo = new SubSelectDimTempo(PATH_DIM_TEMPO);

        // Alias for the aggregated fact derived table; SubSelect's public paths refer to columns
        // of this alias.
        final SimplePath<Void> PATH_TABLE = Expressions.path(void.class, "proced");
        final SubSelect virtualFact = new SubSelect(PATH_TABLE, isCsv);
        // The left join keeps every month from the time subquery; for a period of three months
        // with procedures only in the second, the result has three rows, and the first and third
        // have null fact columns.
        SQLQuery query = sqlContext.newQuery()
            .from(subSelectDimTempo.getQuery(selector), PATH_DIM_TEMPO)
            .leftJoin(virtualFact.getQuery(selector), PATH_TABLE).on(subSelectDimTempo.nuAno.eq(virtualFact.nuAno)
                .and(subSelectDimTempo.nuMes.eq(virtualFact.nuMes)));

        // Built as a list because CSV mode appends eleven dimension columns; values are later read
        // by expression, not by position, so the order here does not affect the reads.
        final List<Expression<?>> selects = new LinkedList<Expression<?>>();
        selects.addAll(Arrays.asList(subSelectDimTempo.nuAno,
            subSelectDimTempo.nuMes,
            virtualFact.nrProcConsddPressaoArteria,
            virtualFact.nrProcConsddTemperatura,
            virtualFact.nrProcConsddCurativoSimple,
            virtualFact.nrProcConsddMateExameLabo,
            virtualFact.nrProcConsddGlicemiaCapila,
            virtualFact.nrProcConsddMedicaoAltura,
            virtualFact.nrProcConsddMedicaoPeso));

        if (isCsv) {
            selects.addAll(Arrays.asList(virtualFact.coSeqDimUnidadeSaude,
                virtualFact.nuCnes,
                virtualFact.noUnidadeSaude,
                virtualFact.coSeqDimEquipe,
                virtualFact.nuIne,
                virtualFact.noEquipe,
                virtualFact.coSeqDimProfissional,
                virtualFact.nuCns,
                virtualFact.noProfissional,
                virtualFact.nuGrupoCbo,
                virtualFact.dsGrupoCbo));
        }

        // Sorting uses the time subquery's columns because the fact side's year and month are null
        // on months without a matching fact row.
        final List<Tuple> list = query
            .orderBy(subSelectDimTempo.nuAno.asc(), subSelectDimTempo.nuMes.asc())
            .list(selects.toArray(new Expression<?>[selects.size()]));

        final List<ResultDTO> result = new LinkedList<>();
        for (final Tuple tuple : list) {
            final Integer nuAno = tuple.get(subSelectDimTempo.nuAno);
            // The month column is typed Short, so it is widened to Integer for the DTO and the
            // date description.
            final Integer nuMes = tuple.get(subSelectDimTempo.nuMes).intValue();

            // Dimension fields default to null so that non-CSV DTOs carry no unit, team or
            // professional data.
            Long coSeqDimUnidadeSaude = null;
            String nuCnes = null;
            String noUnidadeSaude = null;
            Long coSeqDimEquipe = null;
            String nuIne = null;
            String noEquipe = null;
            Long coSeqDimProfissional = null;
            String nuCns = null;
            String noProfissional = null;
            String nuGrupoCbo = null;
            String dsGrupoCbo = null;

            // Even in CSV mode these can come back null on a month that had no fact row, because
            // the left join supplies nulls for every fact column.
            if (isCsv) {
                coSeqDimUnidadeSaude = tuple.get(virtualFact.coSeqDimUnidadeSaude);
                nuCnes = tuple.get(virtualFact.nuCnes);
                noUnidadeSaude = tuple.get(virtualFact.noUnidadeSaude);
                coSeqDimEquipe = tuple.get(virtualFact.coSeqDimEquipe);
                nuIne = tuple.get(virtualFact.nuIne);
                noEquipe = tuple.get(virtualFact.noEquipe);
                coSeqDimProfissional = tuple.get(virtualFact.coSeqDimProfissional);
                nuCns = tuple.get(virtualFact.nuCns);
                noProfissional = tuple.get(virtualFact.noProfissional);
                nuGrupoCbo = tuple.get(virtualFact.nuGrupoCbo);
                dsGrupoCbo = tuple.get(virtualFact.dsGrupoCbo);
            }

            // The label is derived by DateReportUtils from the month and year passed as longs;
            // every row of the same month gets the same text.
            final String descricaoMesAno = DateReportUtils.descricaoMesAno(nuMes.longValue(), nuAno.longValue());
            // Template that holds the fields shared by all seven procedure rows; only its clones
            // are added to the result.
            final ResultDTO basedDto = new ResultDTO();
            basedDto.setNuAno(nuAno);
            basedDto.setNuMes(nuMes);
            basedDto.setDescricaoMesAno(descricaoMesAno);

            if (isCsv) {
                basedDto.setCoSeqDimUnidadeSaude(coSeqDimUnidadeSaude);
                basedDto.setNuCnes(nuCnes);
                basedDto.setNoUnidadeSaude(noUnidadeSaude);
                basedDto.setCoSeqDimEquipe(coSeqDimEquipe);
                basedDto.setNuIne(nuIne);
                basedDto.setNoEquipe(noEquipe);
                basedDto.setCoSeqDimProfissional(coSeqDimProfissional);
                basedDto.setNuCns(nuCns);
                basedDto.setNoProfissional(noProfissional);
                basedDto.setNuGrupoCbo(nuGrupoCbo);
                basedDto.setDsGrupoCbo(dsGrupoCbo);

                basedDto.setDescricaoMesAno(descricaoMesAno);
            }

            // Each block clones the template, then sets the procedure label and count; output
            // order is fixed by these blocks (PA, temperature, lab collection, dressing, glucose,
            // height, weight), not by the select order.
            ResultDTO dto = basedDto.cloneInstance();
            dto.setDescricao("Aferição de PA");
            // defaultIfNull turns the null that the left join yields for a month without facts
            // into 0; for example, an empty January produces seven rows whose value is 0.
            dto.setValue(ObjectUtils.defaultIfNull(tuple.get(virtualFact.nrProcConsddPressaoArteria), 0));
            result.add(dto);

            dto = basedDto.cloneInstance();
            dto.setDescricao("Aferição de temperatura");
            dto.setValue(ObjectUtils.defaultIfNull(tuple.get(virtualFact.nrProcConsddTemperatura), 0));
            result.add(dto);

            dto = basedDto.cloneInstance();
            dto.setDescricao("Coleta de material para exame laboratorial");
            dto.setValue(ObjectUtils.defaultIfNull(tuple.get(virtualFact.nrProcConsddMateExameLabo), 0));
            result.add(dto);

            dto = basedDto.cloneInstance();
            dto.setDescricao("Curativo simples");
            dto.setValue(ObjectUtils.defaultIfNull(tuple.get(virtualFact.nrProcConsddCurativoSimple), 0));
            result.add(dto);

            dto = basedDto.cloneInstance();
            dto.setDescricao("Glicemia capilar");
            dto.setValue(ObjectUtils.defaultIfNull(tuple.get(virtualFact.nrProcConsddGlicemiaCapila), 0));
            result.add(dto);

            dto = basedDto.cloneInstance();
            dto.setDescricao("Medição de altura");
            dto.setValue(ObjectUtils.defaultIfNull(tuple.get(virtualFact.nrProcConsddMedicaoAltura), 0));
            result.add(dto);

            dto = basedDto.cloneInstance();
            dto.setDescricao("Medição de peso");
            dto.setValue(ObjectUtils.defaultIfNull(tuple.get(virtualFact.nrProcConsddMedicaoPeso), 0));
            result.add(dto);
        }

        return result;
    }

    /**
     * Produces a derived table with one row for each year/month pair whose tempo keys fall in the
     * selected period; its two fields are typed paths to that table's columns.
     */
    public static class SubSelectDimTempo {

        public final NumberPath<Integer> nuAno;
        public final NumberPath<Short> nuMes;

        public SubSelectDimTempo(final SimplePath<Void> table) {
            // The column names must equal the as() aliases in getQuery, or the outer query would
            // name columns the derived table lacks.
            this.nuAno = numberPath(Integer.class, table, "nuAno");
            this.nuMes = numberPath(Short.class, table, "nuMes");
        }

        /**
         * The between filter on coSeqDimTempo restricts to the selector's period, and grouping on
         * year and month makes each pair appear once even when several tempo rows share it.
         */
        public ListSubQuery<Tuple> getQuery(final VirtualFactSelector selectors) {
            return new SQLSubQuery()
                .from(QTbDimTempo.tbDimTempo)
                .where(ReportQueryDslSqlHelper.betwenn(QTbDimTempo.tbDimTempo.coSeqDimTempo, selectors.getPeriodo()))
                .groupBy(QTbDimTempo.tbDimTempo.nuAno, QTbDimTempo.tbDimTempo.nuMes)
                .list(QTbDimTempo.tbDimTempo.nuAno.as("nuAno"),
                    QTbDimTempo.tbDimTempo.nuMes.as("nuMes"));
        }
    }

    /**
     * Aggregated fact subquery that sums each procedure count per month and, in CSV mode, also per
     * unit, team, professional and CBO group.
     */
    public static class SubSelect {
        /**
         * Fixed at construction; getQuery uses it for the joins, the selected columns and the
         * grouping, which must stay in step because every non-aggregated selected column has to be
         * in the GROUP BY.
         */
        private boolean isCsv;

        public final NumberPath<Integer> nuAno;
        public final NumberPath<Short> nuMes;

        /**
         * Integer paths matching the Coalesce<Integer> sums aliased under these names in getQuery.
         */
        public final NumberPath<Integer> nrProcConsddPressaoArteria;
        public final NumberPath<Integer> nrProcConsddTemperatura;
        public final NumberPath<Integer> nrProcConsddCurativoSimple;
        public final NumberPath<Integer> nrProcConsddMateExameLabo;
        public final NumberPath<Integer> nrProcConsddGlicemiaCapila;
        public final NumberPath<Integer> nrProcConsddMedicaoAltura;
        public final NumberPath<Integer> nrProcConsddMedicaoPeso;

        /**
         * These paths exist in the derived table only when isCsv is true; load reads them only in
         * that case.
         */
        public final NumberPath<Long> coSeqDimUnidadeSaude;
        public final StringPath nuCnes;
        public final StringPath noUnidadeSaude;
        public final NumberPath<Long> coSeqDimEquipe;
        public final StringPath nuIne;
        public final StringPath noEquipe;
        public final NumberPath<Long> coSeqDimProfissional;
        public final StringPath nuCns;
        public final StringPath noProfissional;
        public final StringPath nuGrupoCbo;
        public final StringPath dsGrupoCbo;

        public SubSelect(final SimplePath<Void> table, final boolean isCsv) {
            this.isCsv = isCsv;

            this.nuAno = numberPath(Integer.class, table, "nuAno");
            this.nuMes = numberPath(Short.class, table, "nuMes");

            this.nrProcConsddPressaoArteria = numberPath(Integer.class, table, "nrProcConsddPressaoArteria");
            this.nrProcConsddTemperatura = numberPath(Integer.class, table, "nrProcConsddTemperatura");
            this.nrProcConsddCurativoSimple = numberPath(Integer.class, table, "nrProcConsddCurativoSimple");
            this.nrProcConsddMateExameLabo = numberPath(Integer.class, table, "nrProcConsddMateExameLabo");
            this.nrProcConsddGlicemiaCapila = numberPath(Integer.class, table, "nrProcConsddGlicemiaCapila");
            this.nrProcConsddMedicaoAltura = numberPath(Integer.class, table, "nrProcConsddMedicaoAltura");
            this.nrProcConsddMedicaoPeso = numberPath(Integer.class, table, "nrProcConsddMedicaoPeso");

            this.coSeqDimUnidadeSaude = numberPath(Long.class, table, "coSeqDimUnidadeSaude");
            this.nuCnes = stringPath(table, "nuCnes");
            this.noUnidadeSaude = stringPath(table, "noUnidadeSaude");
            this.coSeqDimEquipe = numberPath(Long.class, table, "coSeqDimEquipe");
            this.nuIne = stringPath(table, "nuIne");
            this.noEquipe = stringPath(table, "noEquipe");
            this.coSeqDimProfissional = numberPath(Long.class, table, "coSeqDimProfissional");
            this.nuCns = stringPath(table, "nuCns");
            this.noProfissional = stringPath(table, "noProfissional");
            this.nuGrupoCbo = stringPath(table, "nuGrupoCbo");
            this.dsGrupoCbo = stringPath(table, "dsGrupoCbo");
        }

        public ListSubQuery<Tuple> getQuery(final VirtualFactSelector selectors) {
            // Inner alias for the row-level fact derived table; its columns are reached through
            // the VirtualFactRelatorioFichaProcedimentosConsolidados paths bound to this alias.
            final SimplePath<Void> PATH_VF = Expressions.path(void.class, "virtualFact");
            final VirtualFactRelatorioFichaProcedimentosConsolidados virtualFact = new VirtualFactRelatorioFichaProcedimentosConsolidados(PATH_VF);
            // SQL SUM is null when a group has only null inputs, so coalesce(0) turns that case
            // into 0 inside groups that do have fact rows.
            final Coalesce<Integer> nrProcConsddPressaoArteria = virtualFact.nrProcConsddPressaoArteria.sum().coalesce(0);
            final Coalesce<Integer> nrProcConsddTemperatura = virtualFact.nrProcConsddTemperatura.sum().coalesce(0);
            final Coalesce<Integer> nrProcConsddCurativoSimple = virtualFact.nrProcConsddCurativoSimple.sum().coalesce(0);
            final Coalesce<Integer> nrProcConsddMateExameLabo = virtualFact.nrProcConsddMateExameLabo.sum().coalesce(0);
            final Coalesce<Integer> nrProcConsddGlicemiaCapila = virtualFact.nrProcConsddGlicemiaCapila.sum().coalesce(0);
            final Coalesce<Integer> nrProcConsddMedicaoAltura = virtualFact.nrProcConsddMedicaoAltura.sum().coalesce(0);
            final Coalesce<Integer> nrProcConsddMedicaoPeso = virtualFact.nrProcConsddMedicaoPeso.sum().coalesce(0);

            // The inner join to tbDimTempo converts each fact row's tempo key into year and month;
            // fact rows whose key has no tempo row are dropped.
            final SQLSubQuery subQuery = new SQLSubQuery()
                .from(virtualFact.getQuery(selectors), PATH_VF)
                .join(QTbDimTempo.tbDimTempo)
                .on(virtualFact.coDimTempo.eq(QTbDimTempo.tbDimTempo.coSeqDimTempo));

            // These are inner joins, so in CSV mode a fact row whose unit, team, professional or
            // CBO key has no matching dimension row is dropped, and CSV totals can therefore
            // differ from non-CSV totals for the same period.
            if (isCsv) {
                subQuery
                    .join(QTbDimUnidadeSaude.tbDimUnidadeSaude)
                    .on(virtualFact.coDimUnidadeSaude.eq(QTbDimUnidadeSaude.tbDimUnidadeSaude.coSeqDimUnidadeSaude))
                    .join(QTbDimEquipe.tbDimEquipe)
                    .on(virtualFact.coDimEquipe.eq(QTbDimEquipe.tbDimEquipe.coSeqDimEquipe))
                    .join(QTbDimProfissional.tbDimProfissional)
                    .on(virtualFact.coDimProfissional.eq(QTbDimProfissional.tbDimProfissional.coSeqDimProfissional))
                    .join(QTbDimGrupoCbo.tbDimGrupoCbo)
                    .on(virtualFact.coDimCbo.eq(QTbDimGrupoCbo.tbDimGrupoCbo.coDimCbo));
            }

            // Every alias here must match a path name set in the constructor, since load reads
            // these columns through those paths.
            final List<Expression<?>> selects = new LinkedList<Expression<?>>();
            selects.addAll(Arrays.asList(QTbDimTempo.tbDimTempo.nuAno.as("nuAno"),
                QTbDimTempo.tbDimTempo.nuMes.as("nuMes"),

                nrProcConsddPressaoArteria.as("nrProcConsddPressaoArteria"),
                nrProcConsddTemperatura.as("nrProcConsddTemperatura"),
                nrProcConsddCurativoSimple.as("nrProcConsddCurativoSimple"),
                nrProcConsddMateExameLabo.as("nrProcConsddMateExameLabo"),
                nrProcConsddGlicemiaCapila.as("nrProcConsddGlicemiaCapila"),
                nrProcConsddMedicaoAltura.as("nrProcConsddMedicaoAltura"),
                nrProcConsddMedicaoPeso.as("nrProcConsddMedicaoPeso")));

            if (isCsv) {
                selects.addAll(Arrays.asList(QTbDimUnidadeSaude.tbDimUnidadeSaude.coSeqDimUnidadeSaude.as("coSeqDimUnidadeSaude"),
                    QTbDimUnidadeSaude.tbDimUnidadeSaude.nuCnes.as("nuCnes"),
                    QTbDimUnidadeSaude.tbDimUnidadeSaude.noUnidadeSaude.as("noUnidadeSaude"),
                    QTbDimEquipe.tbDimEquipe.coSeqDimEquipe.as("coSeqDimEquipe"),
                    QTbDimEquipe.tbDimEquipe.nuIne.as("nuIne"),
                    QTbDimEquipe.tbDimEquipe.noEquipe.as("noEquipe"),
                    QTbDimProfissional.tbDimProfissional.coSeqDimProfissional.as("coSeqDimProfissional"),
                    QTbDimProfissional.tbDimProfissional.nuCns.as("nuCns"),
                    QTbDimProfissional.tbDimProfissional.noProfissional.as("noProfissional"),
                    QTbDimGrupoCbo.tbDimGrupoCbo.nuGrupoCbo.as("nuGrupoCbo"),
                    QTbDimGrupoCbo.tbDimGrupoCbo.dsGrupoCbo.as("dsGrupoCbo")));
            }

            // Year and month alone give one row per month; for example, in non-CSV mode two
            // professionals' March records sum into a single March row.
            subQuery.groupBy(QTbDimTempo.tbDimTempo.nuAno, QTbDimTempo.tbDimTempo.nuMes);

            // With CSV the grouping also lists every selected dimension column, so March with two
            // professionals yields two rows, which load expands into fourteen DTOs.
            if (isCsv) {
                subQuery.groupBy(QTbDimUnidadeSaude.tbDimUnidadeSaude.coSeqDimUnidadeSaude,
                    QTbDimUnidadeSaude.tbDimUnidadeSaude.nuCnes,
                    QTbDimUnidadeSaude.tbDimUnidadeSaude.noUnidadeSaude,
                    QTbDimEquipe.tbDimEquipe.coSeqDimEquipe,
                    QTbDimEquipe.tbDimEquipe.nuIne,
                    QTbDimEquipe.tbDimEquipe.noEquipe,
                    QTbDimProfissional.tbDimProfissional.coSeqDimProfissional,
                    QTbDimProfissional.tbDimProfissional.nuCns,
                    QTbDimProfissional.tbDimProfissional.noProfissional,
                    QTbDimGrupoCbo.tbDimGrupoCbo.nuGrupoCbo,
                    QTbDimGrupoCbo.tbDimGrupoCbo.dsGrupoCbo);
            }

            // The returned subquery is used by load as the derived table aliased by the path
            // passed to the constructor.
            return subQuery.list(selects.toArray(new Expression<?>[selects.size()]));
        }
    }

    /**
     * One report row: a month, one procedure's label and count, and in CSV mode the unit, team,
     * professional and CBO group it belongs to.
     */
    public static class ResultDTO {

        private Integer nuAno;
        private Integer nuMes;
        private String descricaoMesAno;
        private String descricao;
        /**
         * Set by load from the summed count and defaulted to 0, so rows built there never carry
         * null here.
         */
        private Integer value;

        /**
         * Filled only in CSV mode; otherwise these stay null.
         */
        private Long coSeqDimUnidadeSaude;
        private String nuCnes;
        private String noUnidadeSaude;
        private Long coSeqDimEquipe;
        private String nuIne;
        private String noEquipe;
        private Long coSeqDimProfissional;
        private String nuCns;
        private String noProfissional;
        private String nuGrupoCbo;
        private String dsGrupoCbo;

        /**
         * Copies every field one by one; the fields are Integer, Long and String values, so a
         * later setter on the clone does not change the template. A field added to the class must
         * also be copied here, or the clones lose it.
         */
        public ResultDTO cloneInstance() {
            final ResultDTO resultDTO = new ResultDTO();
            resultDTO.nuAno = nuAno;
            resultDTO.nuMes = nuMes;
            resultDTO.descricaoMesAno = descricaoMesAno;
            resultDTO.descricao = descricao;
            resultDTO.value = value;
            resultDTO.coSeqDimUnidadeSaude = coSeqDimUnidadeSaude;
            resultDTO.nuCnes = nuCnes;
            resultDTO.noUnidadeSaude = noUnidadeSaude;
            resultDTO.coSeqDimEquipe = coSeqDimEquipe;
            resultDTO.nuIne = nuIne;
            resultDTO.noEquipe = noEquipe;
            resultDTO.coSeqDimProfissional = coSeqDimProfissional;
            resultDTO.nuCns = nuCns;
            resultDTO.noProfissional = noProfissional;
            resultDTO.nuGrupoCbo = nuGrupoCbo;
            resultDTO.dsGrupoCbo = dsGrupoCbo;
            return resultDTO;
        }

        public Integer getNuAno() {
            return nuAno;
        }

        public Integer getNuMes() {
            return nuMes;
        }

        public String getDescricaoMesAno() {
            return descricaoMesAno;
        }

        public String getDescricao() {
            return descricao;
        }

        public Integer getValue() {
            return value;
        }

        public Long getCoSeqDimUnidadeSaude() {
            return coSeqDimUnidadeSaude;
        }

        public String getNuCnes() {
            return nuCnes;
        }

        public String getNoUnidadeSaude() {
            return noUnidadeSaude;
        }

        public Long getCoSeqDimEquipe() {
            return coSeqDimEquipe;
        }

        public String getNuIne() {
            return nuIne;
        }

        public String getNoEquipe() {
            return noEquipe;
        }

        public Long getCoSeqDimProfissional() {
            return coSeqDimProfissional;
        }

        public String getNuCns() {
            return nuCns;
        }

        public String getNoProfissional() {
            return noProfissional;
        }

        public String getNuGrupoCbo() {
            return nuGrupoCbo;
        }

        public String getDsGrupoCbo() {
            return dsGrupoCbo;
        }

        public void setNuAno(final Integer nuAno) {
            this.nuAno = nuAno;
        }

        /**
         * Takes Integer although the query column is Short; load widens the value before calling
         * this setter.
         */
        public void setNuMes(final Integer nuMes) {
            this.nuMes = nuMes;
        }

        public void setDescricaoMesAno(final String descricaoMesAno) {
            this.descricaoMesAno = descricaoMesAno;
        }

        public void setDescricao(final String descricao) {
            this.descricao = descricao;
        }

        public void setValue(final Integer value) {
            this.value = value;
        }

        public void setCoSeqDimUnidadeSaude(final Long coSeqDimUnidadeSaude) {
            this.coSeqDimUnidadeSaude = coSeqDimUnidadeSaude;
        }

        public void setNuCnes(final String nuCnes) {
            this.nuCnes = nuCnes;
        }

        public void setNoUnidadeSaude(final String noUnidadeSaude) {
            this.noUnidadeSaude = noUnidadeSaude;
        }

        public void setCoSeqDimEquipe(final Long coSeqDimEquipe) {
            this.coSeqDimEquipe = coSeqDimEquipe;
        }

        public void setNuIne(final String nuIne) {
            this.nuIne = nuIne;
        }

        public void setNoEquipe(final String noEquipe) {
            this.noEquipe = noEquipe;
        }

        public void setCoSeqDimProfissional(final Long coSeqDimProfissional) {
            this.coSeqDimProfissional = coSeqDimProfissional;
        }

        public void setNuCns(final String nuCns) {
            this.nuCns = nuCns;
        }

        public void setNoProfissional(final String noProfissional) {
            this.noProfissional = noProfissional;
        }

        public void setNuGrupoCbo(final String nuGrupoCbo) {
            this.nuGrupoCbo = nuGrupoCbo;
        }

        public void setDsGrupoCbo(final String dsGrupoCbo) {
            this.dsGrupoCbo = dsGrupoCbo;
        }
    }
}
