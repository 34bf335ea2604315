/*
 * Builds a month-by-month count of records for each form type over the selector's period, returned
 * as one sorted list per report block. Each public load method makes one grouped subquery per form
 * type with createSubQuery, joins them into a single SQL UNION in loadQuery, and maps every result
 * row to a QueryDTO. createSubQuery takes the time dimension and left-joins a per-type virtual
 * fact from createVirtualFact. It counts fact rows per year and month and, for types accepted by
 * showValueIdentificado, also counts rows that carry a CNS. The column aliases chosen in
 * createSubQuery are the names loadQuery reads back, so the two must change together.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.resumoproducao;

import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.ATENDIMENTO_DOMICILIAR;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.ATENDIMENTO_INDIVIDUAL;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.ATENDIMENTO_ODONTOLOGICO;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.ATIVIDADE_COLETIVA;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.AVALIACAO_ELEGIBILIDADE;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.CADASTRO_DOMICILIAR;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.COMPLEMENTAR_ZIKA;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.MARCADORES_CONSUMO_ALIMENTAR;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.PROCEDIMENTO_INDIVIDUALIZADO;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.VACINACAO;
import static br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes.VISITA_DOMICILIAR;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe.tbDimEquipe;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo.tbDimGrupoCbo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProfissional.tbDimProfissional;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo.tbDimTempo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude.tbDimUnidadeSaude;
import static br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper.betwenn;
import static com.mysema.query.support.Expressions.constantAs;
import static com.mysema.query.support.Expressions.numberTemplate;
import static java.util.Arrays.asList;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar.VirtualFactFichaAtendimentoDomiciliar;
import br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual.VirtualFactFichaAtendimentoIndividual;
import br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico.VirtualFactFichaAtendimentoOdontologica;
import br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva.VirtualFactFichaAtividadeColetiva;
import br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade.VirtualFactAvaliacaoElegibilidade;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.complementar.VirtualFactFichaComplementarZika;
import br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar.VirtualFactRelatorioFichaMarcadoresConsumoAlimentar;
import br.gov.alnovex.report.business.impl.relatorioficha.procedimento.VirtualFactRelatorioFichaProcedimentos;
import br.gov.alnovex.report.business.impl.relatorioficha.resumoproducao.VirtualFactProducaoFichaCadastroDomiciliar;
import br.gov.alnovex.report.business.impl.relatorioficha.resumoproducao.VirtualFactProducaoFichaCadastroIndividual;
import br.gov.alnovex.report.business.impl.relatorioficha.vacinacao.VirtualFactFatVacinacao;
import br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar.VirtualFactFichaVisitaDomiciliar;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;
import com.mysema.query.types.template.NumberTemplate;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryReportProducaoSerieHistoricaResumoProducao {

    /**
     * Supplies the outer query that runs the UNION, and with it the connection the subqueries
     * execute on.
     */
    @Inject
    private SQLContext sqlContext;

    /**
     * Runs the union of the individual and household registration subqueries and returns one
     * QueryDTO per type, year and month in the period.
     */
    @Transactional
    public List<QueryDTO> loadFichasDeCadastros(RelatorioProducaoSerieHistoricaSeletor seletor) throws ETLException {
        // Raw array because union takes the subqueries as varargs of ListSubQuery. Entry order
        // does not affect the output, since loadQuery sorts the union result.
        ListSubQuery<Tuple>[] listSubQuery = new ListSubQuery[]{
                createSubQuery(CADASTRO_INDIVIDUAL, seletor),
                createSubQuery(CADASTRO_DOMICILIAR, seletor)
        };

        return loadQuery(seletor, listSubQuery);
    }

    /**
     * Same as loadFichasDeCadastros, but for the ten production form types. Each type yields one
     * row per month of the period, including months with no records.
     */
    @Transactional
    public List<QueryDTO> loadFichasDeProducao(RelatorioProducaoSerieHistoricaSeletor seletor) throws ETLException {
        ListSubQuery<Tuple>[] listSubQuery = new ListSubQuery[]{
                createSubQuery(ATENDIMENTO_DOMICILIAR, seletor),
                createSubQuery(ATENDIMENTO_INDIVIDUAL, seletor),
                createSubQuery(ATENDIMENTO_ODONTOLOGICO, seletor),
                createSubQuery(ATIVIDADE_COLETIVA, seletor),
                createSubQuery(AVALIACAO_ELEGIBILIDADE, seletor),
                createSubQuery(COMPLEMENTAR_ZIKA,seletor),
                createSubQuery(MARCADORES_CONSUMO_ALIMENTAR, seletor),
                createSubQuery(PROCEDIMENTO_INDIVIDUALIZADO, seletor),
                createSubQuery(VACINACAO, seletor),
                createSubQuery(VISITA_DOMICILIAR, seletor)
        };

        return loadQuery(seletor, listSubQuery);
    }

    /**
     * Executes the UNION of the given subqueries and converts each row to a QueryDTO. For example,
     * two types over a three-month period give six DTOs, ordered by year, then month, then type
     * title.
     */
    private List<QueryDTO> loadQuery(RelatorioProducaoSerieHistoricaSeletor seletor, ListSubQuery<Tuple>[] listSubQuery) throws ETLException {
        // These paths read the union result by alias only, so each name must equal an alias set in
        // createSubQuery: nuAno, nuMes, quantidade, tipoFicha and nuCns.
        NumberPath<Integer> PATH_NU_ANO = Expressions.numberPath(Integer.class, "nuAno");
        NumberPath<Integer> PATH_NU_MES = Expressions.numberPath(Integer.class, "nuMes");
        NumberPath<Long> PATH_QUANTIDADE = Expressions.numberPath(Long.class, "quantidade");
        StringPath PATH_TIPO_FICHA = Expressions.stringPath("tipoFicha");
        NumberPath<Long> PATH_NU_CNS = Expressions.numberPath(Long.class, "nuCns");

        // UNION (not UNION ALL) as built by the union call. Sorting by type title as the third key
        // keeps the types of one month in alphabetical order of their titles.
        List<Tuple> list = sqlContext.newQuery()
                .union(listSubQuery)
                .orderBy(PATH_NU_ANO.asc(), PATH_NU_MES.asc(), PATH_TIPO_FICHA.asc())
                .list();

        List<QueryDTO> result = new LinkedList<>();

        for (Tuple tuple : list) {
            Integer nuAno = tuple.get(PATH_NU_ANO);
            Integer nuMes = tuple.get(PATH_NU_MES);
            String tipoFicha = tuple.get(PATH_TIPO_FICHA);
            // The count comes back as Long and is narrowed to int here; every DTO count is held as
            // Integer.
            Integer quantidade = tuple.get(PATH_QUANTIDADE).intValue();
            Long nuCns = tuple.get(PATH_NU_CNS);


            // Label for the month and year built by DateReportUtils from the raw numbers, e.g.
            // nuMes 3 and nuAno 2020 passed as longs.
            String descricaoMesAno = DateReportUtils.descricaoMesAno(nuMes.longValue(), nuAno.longValue());

            // loadQuery fills only the time, count, title and identified fields of the DTO.
            QueryDTO dto = new QueryDTO();
            dto.setNuAno(nuAno);
            dto.setNuMes(nuMes);
            dto.setValue(quantidade);
            dto.setDescricao(tipoFicha);
            dto.setDescricaoMesAno(descricaoMesAno);

            // Splits the total into identified and unidentified records. For example, quantidade
            // 10 with nuCns 7 gives identificados 7 and naoIdentificados 3. When the column comes
            // back null, both fields stay null.
            if (nuCns != null) {
                dto.setIdentificados(nuCns.intValue());
                dto.setNaoIdentificados(quantidade - nuCns.intValue());
            }

            result.add(dto);
        }

        return result;
    }

    /**
     * Builds one grouped subquery for a single form type, restricted to the selector's period.
     * Every subquery built here projects the same five leading columns in the same order, which
     * the UNION in loadQuery depends on.
     */
    private ListSubQuery<Tuple> createSubQuery(PainelFichasQuadroTypes quadroTypes, RelatorioProducaoSerieHistoricaSeletor seletor) throws ETLException {
        final boolean isCsv = QuadroType.CSV_FILE.equals(quadroTypes);
        final boolean showCnsIdentificado = showValueIdentificado(quadroTypes);

        // Alias of the derived table returned by the virtual fact. The column paths below reach
        // into it by name, so the fact's query must expose coDimTempo and the other columns under
        // exactly these names.
        final SimplePath<Void> PATH_VF = Expressions.path(void.class, "virtualFact");
        final NumberPath<Long> PATH_VF_coDimTempo = Expressions.numberPath(Long.class, PATH_VF, "coDimTempo");
        final NumberPath<Long> PATH_VF_coDimUnidadeSaude = Expressions.numberPath(Long.class, PATH_VF, "coDimUnidadeSaude");
        final NumberPath<Long> PATH_VF_coDimEquipe = Expressions.numberPath(Long.class, PATH_VF, "coDimEquipe");
        final NumberPath<Long> PATH_VF_coDimProfissional = Expressions.numberPath(Long.class, PATH_VF, "coDimProfissional");
        final NumberPath<Long> PATH_VF_coDimCbo = Expressions.numberPath(Long.class, PATH_VF, "coDimCbo");
        final StringPath PATH_VF_NU_CNS = Expressions.stringPath(PATH_VF, "nuCns");

        //Type ListSubQuery has to concat with other ListSubQuerys to create an union.
        NumberExpression<Long> PATH_VF_nuCns = showCnsIdentificado ?
                ((NumberExpression<Long>) PATH_VF_NU_CNS
                        .nullif("0              ")
                        .count()
                        .coalesce(numberTemplate(Long.class, "0"))
                        .asNumber())
                        .as("nuCns") :
                NumberTemplate.create(Long.class, "null")
                        .count()
                        .as("nuCns");

        // Throws ETLException for a type that has no virtual fact mapping. No query is built in
        // that case, and the whole load fails.
        VirtualFact<VirtualFactSelector> virtualFact = createVirtualFact(quadroTypes, PATH_VF);

        // Starting from the time dimension and left-joining the fact keeps months with no records
        // in the result. Their fact columns are NULL.
        SQLSubQuery subQuery = new SQLSubQuery()
                .from(tbDimTempo)
                .leftJoin(virtualFact.getQuery(seletor), PATH_VF).on(tbDimTempo.coSeqDimTempo.eq(PATH_VF_coDimTempo));

        // When isCsv holds, the unit, team, professional and CBO-group dimensions are left-joined
        // through the fact's foreign keys. Fact rows with no match in a dimension are still
        // counted.
        if (isCsv) {
            subQuery
                    .leftJoin(tbDimUnidadeSaude).on(PATH_VF_coDimUnidadeSaude.eq(tbDimUnidadeSaude.coSeqDimUnidadeSaude))
                    .leftJoin(tbDimEquipe).on(PATH_VF_coDimEquipe.eq(tbDimEquipe.coSeqDimEquipe))
                    .leftJoin(tbDimProfissional).on(PATH_VF_coDimProfissional.eq(tbDimProfissional.coSeqDimProfissional))
                    .leftJoin(tbDimGrupoCbo).on(PATH_VF_coDimCbo.eq(tbDimGrupoCbo.coDimCbo));
        }

        // Only time-dimension keys within the selector's period, as checked by the betwenn helper,
        // are kept. Each remaining year and month becomes one group.
        subQuery.where(betwenn(tbDimTempo.coSeqDimTempo, seletor.getPeriodo()))
                .groupBy(tbDimTempo.nuAno, tbDimTempo.nuMes);

        // Adds the joined dimension columns to the year and month grouping. Each of them is also
        // selected below, and a grouped query can only select grouped or aggregated columns.
        if (isCsv) {
            subQuery.groupBy(
                    tbDimUnidadeSaude.coSeqDimUnidadeSaude,
                    tbDimUnidadeSaude.nuCnes,
                    tbDimUnidadeSaude.noUnidadeSaude,
                    tbDimEquipe.coSeqDimEquipe,
                    tbDimEquipe.nuIne,
                    tbDimEquipe.noEquipe,
                    tbDimProfissional.coSeqDimProfissional,
                    tbDimProfissional.nuCns,
                    tbDimProfissional.noProfissional,
                    tbDimGrupoCbo.nuGrupoCbo,
                    tbDimGrupoCbo.dsGrupoCbo);
        }


        // Column order here is the UNION column order. Year, month, count, type title and the
        // nuCns count must stay in this sequence for every type.
        List<Expression<?>> selects = new LinkedList<Expression<?>>();
        // Counting the fact's coDimTempo, not rows, gives 0 for a month with no records. The left
        // join leaves that month a single row with NULL fact columns, which COUNT(*) would score
        // as 1. The constant title fills tipoFicha, which loadQuery stores as the DTO description.
        selects.addAll(asList(tbDimTempo.nuAno.as("nuAno"),
                tbDimTempo.nuMes.as("nuMes"),
                PATH_VF_coDimTempo.count().as("quantidade"),
                constantAs(quadroTypes.getTitle(), Expressions.stringPath("tipoFicha")),
                PATH_VF_nuCns));


        // These extra columns match the extra groupBy entries above one for one.
        if (isCsv) {
            selects.addAll(asList(tbDimUnidadeSaude.coSeqDimUnidadeSaude,
                    tbDimUnidadeSaude.nuCnes,
                    tbDimUnidadeSaude.noUnidadeSaude,
                    tbDimEquipe.coSeqDimEquipe,
                    tbDimEquipe.nuIne,
                    tbDimEquipe.noEquipe,
                    tbDimProfissional.coSeqDimProfissional,
                    tbDimProfissional.nuCns,
                    tbDimProfissional.noProfissional,
                    tbDimGrupoCbo.nuGrupoCbo,
                    tbDimGrupoCbo.dsGrupoCbo
            ));
        }

        // Returns the subquery unexecuted as a ListSubQuery so loadQuery can combine it into the
        // UNION.
        return subQuery.list(selects.toArray(new Expression[selects.size()]));
    }

    /**
     * Maps each of the twelve form types used by the two load methods to its virtual fact, built
     * over the shared alias. Any other type throws ETLException with the type's name.
     */
    private VirtualFact<VirtualFactSelector> createVirtualFact(PainelFichasQuadroTypes fichasQuadroTypes, SimplePath<Void> PATH_VF) throws ETLException {
        switch (fichasQuadroTypes) {
            case CADASTRO_INDIVIDUAL:
                return new VirtualFactProducaoFichaCadastroIndividual(PATH_VF);

            case CADASTRO_DOMICILIAR:
                return new VirtualFactProducaoFichaCadastroDomiciliar(PATH_VF);

            case ATENDIMENTO_DOMICILIAR:
                return new VirtualFactFichaAtendimentoDomiciliar(PATH_VF);

            case ATENDIMENTO_INDIVIDUAL:
                return new VirtualFactFichaAtendimentoIndividual(PATH_VF);

            case ATENDIMENTO_ODONTOLOGICO:
                return new VirtualFactFichaAtendimentoOdontologica(PATH_VF);

            case ATIVIDADE_COLETIVA:
                return new VirtualFactFichaAtividadeColetiva(PATH_VF);

            case AVALIACAO_ELEGIBILIDADE:
                return new VirtualFactAvaliacaoElegibilidade(PATH_VF);

            case COMPLEMENTAR_ZIKA:
                return new VirtualFactFichaComplementarZika(PATH_VF);

            case MARCADORES_CONSUMO_ALIMENTAR:
                return new VirtualFactRelatorioFichaMarcadoresConsumoAlimentar(PATH_VF);

            case PROCEDIMENTO_INDIVIDUALIZADO:
                return new VirtualFactRelatorioFichaProcedimentos(PATH_VF);

            case VACINACAO:
                return new VirtualFactFatVacinacao(PATH_VF);

            case VISITA_DOMICILIAR:
                return new VirtualFactFichaVisitaDomiciliar(PATH_VF);

            default:
                throw new ETLException("Tipo de ficha " + fichasQuadroTypes.getName() + " n\u00e3o permite relat\u00f3rio de serie hist\u00f3rica");
        }
    }

    /**
     * Returns true for the seven types whose subquery counts CNS-identified records, and false for
     * every other type. For false types, the nuCns column carries no real CNS count.
     */
    private boolean showValueIdentificado(PainelFichasQuadroTypes fichasQuadroTypes) throws ETLException {
        switch (fichasQuadroTypes) {
            case CADASTRO_INDIVIDUAL:
            case ATENDIMENTO_DOMICILIAR:
            case ATENDIMENTO_INDIVIDUAL:
            case ATENDIMENTO_ODONTOLOGICO:
            case MARCADORES_CONSUMO_ALIMENTAR:
            case PROCEDIMENTO_INDIVIDUALIZADO:
            case VISITA_DOMICILIAR:
                return true;

            default:
                return false;
        }
    }

    /**
     * Holder for the registration and production lists. Nothing in this class fills it.
     */
    public static class ResultDTO {
        private Collection<QueryDTO> fichasDeCadastros;
        private Collection<QueryDTO> fichasDeProducao;

        public Collection<QueryDTO> getFichasDeCadastros() {
            return fichasDeCadastros;
        }

        public Collection<QueryDTO> getFichasDeProducao() {
            return fichasDeProducao;
        }

        public void setFichasDeCadastros(final Collection<QueryDTO> fichasDeCadastros) {
            this.fichasDeCadastros = fichasDeCadastros;
        }

        public void setFichasDeProducao(final Collection<QueryDTO> fichasDeProducao) {
            this.fichasDeProducao = fichasDeProducao;
        }
    }

    /**
     * Non-static inner class, so code outside this component must create it through an instance of
     * the enclosing class. One row of the series: a form type, a year and month, and its counts.
     */
    public class QueryDTO {
        private Integer nuAno;
        private Integer nuMes;
        private String descricaoMesAno;
        private String descricao;
        /**
         * Total records of this type in the month, taken from the quantidade column.
         */
        private Integer value;
        /**
         * Set together with naoIdentificados, and only when the nuCns column is not null. The two
         * always add up to value.
         */
        private Integer identificados;
        private Integer naoIdentificados;
        /**
         * These unit, team, professional and CBO-group fields mirror the columns selected when
         * isCsv holds. loadQuery does not set them.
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

        public Integer getIdentificados() {
            return identificados;
        }

        public Integer getNaoIdentificados() {
            return naoIdentificados;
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

        public void setIdentificados(final Integer identificados) {
            this.identificados = identificados;
        }

        public void setNaoIdentificados(final Integer naoIdentificados) {
            this.naoIdentificados = naoIdentificados;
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
