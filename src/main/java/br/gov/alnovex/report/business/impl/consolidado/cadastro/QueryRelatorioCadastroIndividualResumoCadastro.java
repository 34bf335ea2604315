/*
 * Builds a four-row summary of registrations (citizens, domiciles of identifier type "1", families
 * and other property types), each row carrying a territory count and a refusal count. load derives
 * the date bounds and filter flags once and hands them to four builder methods, each of which
 * appends one aggregate SELECT to a shared list. All branches run as a single UNION ALL. bind then
 * maps the tuples by column position, and the result is sorted by a fixed category order and then
 * by date. Every branch must therefore emit the same four columns in the same order: description,
 * date, territory total and refusal total.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoImovel.tbDimTipoImovel;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao.tbFatCidadao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia.tbFatFamilia;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;
import com.mysema.query.types.query.NumberSubQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring-managed singleton. It keeps no per-request state beyond the injected context, so
 * concurrent calls to load share nothing mutable.
 */
@Component
public  class QueryRelatorioCadastroIndividualResumoCadastro {

    /**
     * Supplies the query factory, used only in load. The builder methods create detached
     * SQLSubQuery objects that run only once load places them in the union.
     */
    @Inject
	private SQLContext sqlContext;



	/**
	 * The whole union runs as one statement inside this transaction, so all four counts are read
	 * together.
	 */
	@Transactional
	public List<DTO> load(RelatorioConsolidadoForm seletor) {
        // Each builder appends exactly one branch. Append order affects only the raw union order,
        // because sort reorders the rows afterwards.
        List<ListSubQuery<Tuple>> selects = new LinkedList<>();
        // These bounds are compared against the coDimTempo family of columns in every branch, so
        // all branches use the same period.
        Long dateFrom = seletor.getLongDateInicial();
        Long dateTo = seletor.getLongDateFinal();

        // Each flag is true only when the selector value is non-null. An equipe list that is
        // non-null but empty still sets its flag and is passed to in() as it is.
        Boolean isFilterMunicipio = seletor.getIdMunicipio() != null;
        Boolean isFilterUnidadeSaude = seletor.getIdUnidadeSaude() != null;
        Boolean isFilterEquipe = seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal() != null;

        createSubQueryUsuarios(seletor, selects, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
        createSubQueryTipoImovelDomicilio(seletor, selects, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
        createSubQueryFamilias(seletor, selects, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
        createSubQueryTipoImovelOutros(seletor, selects, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);

        // Each branch aggregates without GROUP BY, so it yields one row and the union normally
        // returns four tuples. The typed array is what unionAll takes as varargs.
        List<Tuple> tuples = sqlContext.newQuery().unionAll(selects.toArray(new ListSubQuery[selects.size()])).list();
        List<DTO> result = bind(tuples);
        sort(result);

        return result;
    }

    /**
     * Reads columns by index 0 to 3, matching the select order in every builder. Reordering a
     * select list without changing these indexes would put values into the wrong fields.
     */
    public List<DTO> bind(List<Tuple> result) {
        List<DTO> rows = new ArrayList<>();

        for (Tuple tuple : result) {
            String descricao = tuple.get(0, String.class);
            Long data = tuple.get(1, Long.class);
            Long totalTerritorio = tuple.get(2, Long.class);
            Long totalRecusaCadastro = tuple.get(3, Long.class);
            // The builder is called with no fields, and every field is then filled through the
            // Lombok setters.
            DTO row = DTO.builder().build();
            row.setDescricao(descricao);
            row.setData(data);
            // The competence label is derived from the same date value, so every row of one run
            // gets the same label.
            row.setCompetencia(DateReportUtils.getSiglaMesAno(data));
            row.setTotalTerritorio(totalTerritorio);
            row.setTotalRecusaCadastro(totalRecusaCadastro);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Builds a FROM-less SELECT whose columns are two scalar subqueries, one for territory and one
     * for refusal, plus the label and date.
     */
    public void createSubQueryUsuarios(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects,
                                       Long dateFrom, Long dateTo, Boolean isFilterMunicipio, Boolean isFilterUnidadeSaude,
                                       Boolean isFilterEquipe)
    {
        NumberSubQuery<Long> subTerritorio = createSubQueryUsuariosTerritorio(seletor, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);
        NumberSubQuery<Long> subRecusa = createSubQueryUsuariosRecusa(seletor, dateFrom, dateTo, isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);

        // Unlike the other branches, this constant carries the alias "data". As the first branch
        // appended, it is where the union takes its column name from.
        Expression<Long> data = Expressions.constantAs(seletor.getLongDateFinal(), Expressions.<Long>path(Long.class, "data"));

        selects.add(new SQLSubQuery().list(
                "Usuários"
                , data
                , subTerritorio
                , subRecusa.coalesce(0L)
        ));

    }

    /**
     * Counts refused individual records whose interval overlaps the period. A record qualifies
     * when its refusal validity ends on or after dateFrom and its start is on or before dateTo.
     */
    private NumberSubQuery<Long> createSubQueryUsuariosRecusa(RelatorioConsolidadoForm seletor, Long dateFrom, Long dateTo,
                                                              Boolean isFilterMunicipio, Boolean isFilterUnidadeSaude,
                                                              Boolean isFilterEquipe)
    {
        // Maps the refusal flag to 1 or 0 so that summing counts the refused records; any other
        // flag value adds nothing.
        NumberExpression<Long> caseRecusa = new CaseBuilder()
                .when(tbFatCadIndividual.stRecusaCadastro.eq(1))
                .then(1L)
                .otherwise(0L);

        // Overlap test. For example, a record starting before dateFrom and still valid past
        // dateFrom is included, but one starting after dateTo is not.
        BooleanExpression conditions = tbFatCadIndividual.coDimTempoValidadeRecusa.goe(dateFrom)
                                          .and(tbFatCadIndividual.coDimTempo.loe(dateTo));

        if(isFilterMunicipio){
            conditions = conditions.and(tbFatCadIndividual.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }
        if(isFilterUnidadeSaude){
            conditions = conditions.and(tbFatCadIndividual.coDimUnidadeSaude.eq((seletor.getIdUnidadeSaude())));
        }
        if(isFilterEquipe) {
            conditions = conditions.and(tbFatCadIndividual.coDimEquipe.in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        NumberSubQuery<Long> subSelect = new SQLSubQuery()
                .from(tbFatCadIndividual)
                .where(conditions)
                .unique(caseRecusa
                                .sum()
                                .as("recusa"));

        return subSelect;
    }

    /**
     * Counts distinct root citizens who are active in the territory, alive, not moved and not on
     * an inactive record, restricted by the same optional filters and a validity window.
     */
    private NumberSubQuery<Long> createSubQueryUsuariosTerritorio(RelatorioConsolidadoForm seletor, Long dateFrom,
                                                                  Long dateTo, Boolean isFilterMunicipio,
                                                                  Boolean isFilterUnidadeSaude, Boolean isFilterEquipe)
    {

        // These four status checks always apply, regardless of which filters the selector carries.
        BooleanExpression conditions = tbFatCidadao.stAtivoTerritorio.eq(1);
        conditions = conditions.and( tbFatCidadao.stFichaInativa.eq(0));
        conditions = conditions.and( tbFatCidadao.stVivo.eq(1));
        conditions = conditions.and( tbFatCidadao.stMudou.eq(0));

        if(isFilterMunicipio){
            conditions = conditions.and( tbFatCidadao.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }
        if(isFilterUnidadeSaude){
            conditions = conditions.and(tbFatCidadao.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }
        if(isFilterEquipe){
            conditions = conditions.and(tbFatCidadao.coDimEquipe.in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        NumberPath<Long> coDimTempo = tbFatCidadao.coDimTempo;
        // Defaults to the general validity column and is replaced below only when the municipio
        // filter is set.
        NumberPath<Long> coDimTempoValidade = tbFatCidadao.coDimTempoValidade;

        // The validity column depends on the most specific filter level applied
        if (isFilterMunicipio && isFilterUnidadeSaude && isFilterEquipe) {
            // For example, municipio and unidade set with no equipe list selects
            // coDimTempoValddUniddSaud, while equipe alone without municipio keeps the default
            // column.
            coDimTempoValidade = tbFatCidadao.coDimTempoValddEquipe;
        } else if (isFilterMunicipio && isFilterUnidadeSaude) {
            coDimTempoValidade = tbFatCidadao.coDimTempoValddUniddSaud;
        } else if (isFilterMunicipio) {
            coDimTempoValidade = tbFatCidadao.coDimTempoValddMunicipio;
        }

        // The citizen's start must be on or before dateTo, and the chosen validity column must be
        // strictly after dateFrom.
        conditions = conditions.and(coDimTempoValidade.gt(dateFrom).and(coDimTempo.loe(dateTo)));
        // The join matches the citizen to its individual record and also requires the same
        // municipio, unit, team and inactive flag. A record whose location differs from the
        // citizen row is excluded from the count.
        NumberSubQuery<Long> subSelect = new SQLSubQuery()
                .from(tbFatCidadao)
                .innerJoin(tbFatCadIndividual)
                .on(tbFatCadIndividual.coSeqFatCadIndividual.eq(tbFatCidadao.coFatCadIndividual)
                            .and(tbFatCadIndividual.coDimMunicipio.eq(tbFatCidadao.coDimMunicipio))
                            .and(tbFatCadIndividual.coDimUnidadeSaude.eq(tbFatCidadao.coDimUnidadeSaude))
                            .and(tbFatCadIndividual.coDimEquipe.eq(tbFatCidadao.coDimEquipe))
                            .and(tbFatCadIndividual.stFichaInativa.eq(tbFatCidadao.stFichaInativa))
                )
                .where(conditions)
                .unique(tbFatCidadao.coFatCidadaoRaiz
                              .countDistinct()
                              .as("territorio"));

        return subSelect;
    }

    /**
     * Counts domicile records whose property type has identifier "1", split into non-refused
     * (territory) and refused rows. The other-types branch uses the complement of this type test.
     */
    public void createSubQueryTipoImovelDomicilio(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects,
                                                  Long dateFrom, Long dateTo, Boolean isFilterMunicipio,
                                                  Boolean isFilterUnidadeSaude, Boolean isFilterEquipe)
    {
        // stRecusaCadastro 0 adds one to territory and 1 adds one to refusal. Any other value adds
        // to neither.
        NumberExpression<Long> caseTerritorio = new CaseBuilder()
                .when(tbFatCadDomiciliar.stRecusaCadastro.eq(0))
                .then(1L)
                .otherwise(0L);

        NumberExpression<Long> caseRecusa = new CaseBuilder()
                .when(tbFatCadDomiciliar.stRecusaCadastro.eq(1))
                .then(1L)
                .otherwise(0L);

        BooleanExpression conditions = tbFatCadDomiciliar.coDimTempoValidade.goe(dateFrom)
                                                    .and(tbFatCadDomiciliar.coDimTempo.loe(dateTo));

        if(isFilterMunicipio){
            conditions = conditions.and(tbFatCadDomiciliar.coDimMunicipio.eq((seletor.getIdMunicipio())));
        }
        if(isFilterUnidadeSaude){
            conditions = conditions.and(tbFatCadDomiciliar.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }
        if(isFilterEquipe){
            conditions = conditions.and(tbFatCadDomiciliar.coDimEquipe.in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }
        // DISTINCT over origin UUID plus both flags collapses repeated rows of one origin form. If
        // two rows of one UUID differ in the refusal flag, both survive and count once in each
        // column.
        ListSubQuery<Tuple> subSelect = new SQLSubQuery()
                .from(tbFatCadDomiciliar)
                .join(tbDimTipoImovel)
                .on(tbFatCadDomiciliar.coDimTipoImovel.eq(tbDimTipoImovel.coSeqDimTipoImovel)
                        .and(tbDimTipoImovel.nuIdentificador.eq("1")))
                .where(conditions)
                .distinct()
                .list(tbFatCadDomiciliar.nuUuidFichaOrigem,
                        caseTerritorio.as("territorio"),
                        caseRecusa.as("recusa")
                );


        // The outer query reads the inner columns as sub.territorio and sub.recusa. These names
        // must match the aliases given in the inner list, or the outer SUM references a missing
        // column.
        final SimplePath<Void> PATH_SUB = Expressions.path(Void.class, "sub");
        final NumberPath<Long> PATH_TERRITORIO = Expressions.numberPath(Long.class, PATH_SUB, "territorio");
        final NumberPath<Long> PATH_RECUSA = Expressions.numberPath(Long.class, PATH_SUB, "recusa");

        // The date is bound as a plain constant. In the union, this column takes its name from the
        // first branch.
        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());



        // Sums the 1/0 columns over the deduplicated rows. For example, three distinct forms with
        // flags 0, 0 and 1 give territory 2 and refusal 1.
        selects.add(new SQLSubQuery().from(subSelect.as(PATH_SUB)).list(
                "Domicílios"
                , data
                , PATH_TERRITORIO.sum().coalesce(0L)
                , PATH_RECUSA.sum().coalesce(0L)
        ));

    }

    /**
     * Counts families whose interval overlaps the period, deduplicated by the responsible person's
     * CNS and CPF together with the computed flags.
     */
    public void createSubQueryFamilias(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects,
                                       Long dateFrom, Long dateTo, Boolean isFilterMunicipio,
                                       Boolean isFilterUnidadeSaude, Boolean isFilterEquipe)
    {

        // Valid registrations add one to the territory count; invalid ones add nothing.
        NumberExpression<Long> caseTerritorio = new CaseBuilder()
                .when(tbFatFamilia.stRegistroValido.eq(1))
                .then(1L)
                .otherwise(0L);

        NumberExpression<Long> caseRecusa = new CaseBuilder()
                .when(tbFatFamilia.stRegistroValido.eq(0))
                .then(0L)
                .otherwise(0L);

        BooleanExpression conditions = tbFatFamilia.coDimTempoValidade.goe(dateFrom)
                .and(tbFatFamilia.coDimTempo.loe(dateTo));
        if(isFilterMunicipio){
            conditions = conditions.and(tbFatFamilia.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }
        if(isFilterUnidadeSaude){
            conditions = conditions.and(tbFatFamilia.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }
        if(isFilterEquipe){
            conditions = conditions.and(tbFatFamilia.coDimEquipe.in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }


        // Distinct rows are keyed by CNS, CPF and flags. The same responsible person appearing
        // with both validity states survives twice.
        ListSubQuery<Tuple> subSelect = new SQLSubQuery()
                .from(tbFatFamilia)
                .where(conditions)
                .distinct()
                .list(
                        tbFatFamilia.nuCnsResponsavel
                        , tbFatFamilia.nuCpfResponsavel
                        , caseTerritorio.as("territorio")
                        , caseRecusa.as("recusa")

                );

        final SimplePath<Void> PATH_SUB = Expressions.path(Void.class, "sub");
        final NumberPath<Long> PATH_TERRITORIO = Expressions.numberPath(Long.class, PATH_SUB, "territorio");
        final NumberPath<Long> PATH_RECUSA = Expressions.numberPath(Long.class, PATH_SUB, "recusa");

        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());


        // Same outer aggregation as the domicile branch. An empty inner result still yields one
        // row with zeros because of coalesce.
        selects.add(new SQLSubQuery().from(subSelect.as(PATH_SUB)).list(
                "Famílias"
                , data
                , PATH_TERRITORIO.sum().coalesce(0L)
                , PATH_RECUSA.sum().coalesce(0L)
        ));
    }

    /**
     * Mirrors the domicile branch but keeps property types whose identifier differs from "1". A
     * domicile record therefore lands in at most one of the two branches.
     */
    public void createSubQueryTipoImovelOutros(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects,
                                               Long dateFrom, Long dateTo, Boolean isFilterMunicipio,
                                               Boolean isFilterUnidadeSaude, Boolean isFilterEquipe)
    {

        NumberExpression<Long> caseTerritorio = new CaseBuilder()
                .when(tbFatCadDomiciliar.stRecusaCadastro.eq(0))
                .then(1L)
                .otherwise(0L);

        NumberExpression<Long> caseRecusa = new CaseBuilder()
                .when(tbFatCadDomiciliar.stRecusaCadastro.eq(1))
                .then(1L)
                .otherwise(0L);

        BooleanExpression conditions = tbFatCadDomiciliar.coDimTempoValidade.goe(dateFrom)
                .and(tbFatCadDomiciliar.coDimTempo.loe(dateTo));
        if(isFilterMunicipio){
            conditions = conditions.and(tbFatCadDomiciliar.coDimMunicipio.eq((seletor.getIdMunicipio())));
        }
        if(isFilterUnidadeSaude){
            conditions = conditions.and(tbFatCadDomiciliar.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }
        if(isFilterEquipe){
            conditions = conditions.and(tbFatCadDomiciliar.coDimEquipe.in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }


        // The inner join drops any domicile row without a matching property-type row, in this
        // branch and in the domicile branch alike.
        ListSubQuery<Tuple> subSelect = new SQLSubQuery()
                .from(tbFatCadDomiciliar)
                .join(tbDimTipoImovel)
                .on(tbFatCadDomiciliar.coDimTipoImovel.eq(tbDimTipoImovel.coSeqDimTipoImovel)
                        .and(tbDimTipoImovel.nuIdentificador.ne("1")))
                .where(conditions)
                .distinct()
                .list(
                        tbFatCadDomiciliar.nuUuidFichaOrigem
                        , caseTerritorio.as("territorio")
                        , caseRecusa.as("recusa")
                );

        final SimplePath<Void> PATH_SUB = Expressions.path(Void.class, "sub");
        final NumberPath<Long> PATH_TERRITORIO = Expressions.numberPath(Long.class, PATH_SUB, "territorio");
        final NumberPath<Long> PATH_RECUSA = Expressions.numberPath(Long.class, PATH_SUB, "recusa");

        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());

        selects.add(new SQLSubQuery().from(subSelect.as(PATH_SUB)).list(
                "Outros tipos de imóveis"
                , data
                , PATH_TERRITORIO.sum().coalesce(0L)
                , PATH_RECUSA.sum().coalesce(0L)
        ));
    }

    /**
     * Sorts in place. Collections.sort is stable, so rows that compare equal keep their union
     * order.
     */
    public void sort(List<DTO> result)
    {
        Collections.sort(result, new DTOComparator());
    }

    /**
     * Row of the report. bind fills every field, and competencia is a label derived from data.
     */
    @Getter
    @Setter
    @ToString
    @Builder
    public static class DTO {

        private Long data;
        private String competencia;
        private String descricao;
        private Long totalTerritorio;
        private Long totalRecusaCadastro;
    }

    /**
     * Orders by category rank first and uses the date only to break ties between rows of the same
     * category.
     */
    public static class DTOComparator implements Comparator<DTO>
    {

        /**
         * Holds no state, so one instance per comparator is shared across all comparisons.
         */
        private ResumoComparator resumoComparator = new ResumoComparator();

        @Override
        public int compare(DTO o1, DTO o2) {
            int order = resumoComparator.compare(o1, o2);

            if(order == 0) {
                // With ranks equal, an earlier date sorts first, comparing the Long values
                // numerically.
                order = o1.data.compareTo(o2.data);
            }

            return order;
        }
    }

    /**
     * Ranks descriptions in the fixed report order: users, domiciles, families, then other
     * property types.
     */
    public static class ResumoComparator implements Comparator<DTO> {

        /**
         * These literals must equal, accents included, the labels written by the four builders. A
         * mismatch would send that row to the fallback rank.
         */
        static final String USUARIOS = "Usuários";
        static final String DOMICILIOS = "Domicílios";
        static final String FAMILIA = "Famílias";
        static final String OUTROS_TIPOS_IMOVEIS = "Outros tipos de imóveis";

        @Override
        public int compare(DTO o1, DTO o2) {
            return Integer.compare(valueOf(o1.descricao), valueOf(o2.descricao));
        }

        /**
         * Any unrecognised description gets rank 4 and sorts after the four known categories.
         */
        private int valueOf(String value) {
            if (value.equals(USUARIOS)) {
                return 0;
            } else if (value.equals(DOMICILIOS)) {
                return 1;
            } else if (value.equals(FAMILIA)) {
                return 2;
            } else if(value.equals(OUTROS_TIPOS_IMOVEIS)) {
                return 3;
            }
            return 4;
        }
    }
}
