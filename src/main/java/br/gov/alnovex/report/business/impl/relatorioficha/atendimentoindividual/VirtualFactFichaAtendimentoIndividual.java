/*
 * Exposes the individual-attendance fact table as a derived table. getQuery turns the selector
 * values into one filtered subquery over tbFatAtendimentoIndividual, and the public path fields
 * name that subquery's output columns under the alias given to the constructor. The fixed
 * selectors (municipality, unit, team, professional, CBO, CBO group, period) and the dynamic
 * selectors each add a condition only when they carry a value, and the conditions they add are
 * ANDed together. Within one dynamic selector the chosen options are ORed, so picking more options
 * in one selector widens that filter, while setting another selector narrows the result. Outer
 * code reads the rows through the path fields, which works because each projected column is
 * aliased to the same name its field uses.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import static br.gov.alnovex.report.business.impl.etl.extract.helper.ETLHelper.dsFilterCondition;
import static br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual.RelatorioFichaAtendimentoIndividualSeletores.*;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAleitamento.tbDimAleitamento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria.tbDimFaixaEtaria;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento.tbDimLocalAtendimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimModalidadeAd.tbDimModalidadeAd;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo.tbDimSexo;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtendimento.tbDimTipoAtendimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno.tbDimTurno;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.disjunction;
import static br.gov.bradebex.esus.sql.ReportQueryDslSqlHelper.betwenn;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.UnitOption;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.NasfDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual;

import com.mysema.query.Tuple;
import com.mysema.query.sql.DatePart;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Virtual fact over the individual-attendance records. Its columns are addressed through the table
 * alias and not through the physical table. The CBO-group join in getQuery also derives its own
 * alias from that value, so instances built on different aliases do not clash on that join.
 */
@SuppressWarnings("serial")
public class VirtualFactFichaAtendimentoIndividual extends VirtualFact<VirtualFactSelector> {

    /**
     * Each path is created on the table alias, and its string name must equal the alias given to
     * the matching column in the projection at the end of getQuery. If one side is renamed without
     * the other, outer queries point at a column the subquery does not produce. Field initializers
     * run after super(table), so these paths are built once the superclass constructor has
     * received the alias.
     */
    public final NumberPath<Long> coSeqFatAtdInd = Expressions.numberPath(Long.class, table, "coSeqFatAtdInd");
    public final NumberPath<Long> coDimAleitamento = Expressions.numberPath(Long.class, table, "coDimAleitamento");
    /**
     * Carries the fact table's coDimCbo1 column under a name without the suffix. The projection
     * does the same for coDimEquipe1, coDimProfissional1 and coDimUnidadeSaude1, while the
     * second-slot columns keep their 2 suffix.
     */
    public final NumberPath<Long> coDimCbo = Expressions.numberPath(Long.class, table, "coDimCbo");
    public final NumberPath<Long> coDimCbo2 = Expressions.numberPath(Long.class, table, "coDimCbo2");
    public final NumberPath<Long> coDimEquipe = Expressions.numberPath(Long.class, table, "coDimEquipe");
    public final NumberPath<Long> coDimEquipe2 = Expressions.numberPath(Long.class, table, "coDimEquipe2");
    public final NumberPath<Long> coDimFaixaEtaria = Expressions.numberPath(Long.class, table, "coDimFaixaEtaria");
    public final NumberPath<Long> coDimLocalAtendimento = Expressions.numberPath(Long.class, table, "coDimLocalAtendimento");
    public final NumberPath<Long> coDimModalidadeAd = Expressions.numberPath(Long.class, table, "coDimModalidadeAd");
    public final NumberPath<Long> coDimMunicipio = Expressions.numberPath(Long.class, table, "coDimMunicipio");
    public final NumberPath<Long> coDimProfissional = Expressions.numberPath(Long.class, table, "coDimProfissional");
    public final NumberPath<Long> coDimProfissional2 = Expressions.numberPath(Long.class, table, "coDimProfissional2");
    public final NumberPath<Long> coDimRacionalidadeSaude = Expressions.numberPath(Long.class, table, "coDimRacionalidadeSaude");
    public final NumberPath<Long> coDimSexo = Expressions.numberPath(Long.class, table, "coDimSexo");
    public final NumberPath<Long> coDimTempo = Expressions.numberPath(Long.class, table, "coDimTempo");
    public final NumberPath<Long> coDimTempoDum = Expressions.numberPath(Long.class, table, "coDimTempoDum");
    public final NumberPath<Long> coDimTipoAtendimento = Expressions.numberPath(Long.class, table, "coDimTipoAtendimento");
    public final NumberPath<Long> coDimTipoFicha = Expressions.numberPath(Long.class, table, "coDimTipoFicha");
    public final NumberPath<Long> coDimTurno = Expressions.numberPath(Long.class, table, "coDimTurno");
    public final NumberPath<Long> coDimUnidadeSaude = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude");
    public final NumberPath<Long> coDimUnidadeSaude2 = Expressions.numberPath(Long.class, table, "coDimUnidadeSaude2");
    /**
     * Birth date. getQuery also uses it with the record's time dimension to evaluate the age
     * ranges.
     */
    public final DatePath<java.sql.Date> dtNascimento = Expressions.datePath(java.sql.Date.class, table, "dtNascimento");
    public final NumberPath<Double> nuAltura = Expressions.numberPath(Double.class, table, "nuAltura");
    public final StringPath nuCns = Expressions.stringPath(table, "nuCns");
    public final StringPath nuCpfCidadao = Expressions.stringPath(table, "nuCpfCidadao");
    public final NumberPath<Integer> nuGestasPrevias = Expressions.numberPath(Integer.class, table, "nuGestasPrevias");
    public final NumberPath<Integer> nuIdadeGestacionalSemanas = Expressions.numberPath(Integer.class, table, "nuIdadeGestacionalSemanas");
    public final NumberPath<Integer> nuPartos = Expressions.numberPath(Integer.class, table, "nuPartos");
    public final NumberPath<Double> nuPerimetroCefalico = Expressions.numberPath(Double.class, table, "nuPerimetroCefalico");
    public final NumberPath<Double> nuPeso = Expressions.numberPath(Double.class, table, "nuPeso");
    public final StringPath nuUuidFicha = Expressions.stringPath(table, "nuUuidFicha");
    public final NumberPath<Integer> nuAtendimento = Expressions.numberPath(Integer.class, table, "nuAtendimento");
    /**
     * The six stConduta columns are per-conduct flags. getQuery compares one flag to 1 when a
     * single conduct is selected, and sums all six against 0 for the no-conduct option.
     */
    public final NumberPath<Integer> stCondutaConsultaAgendada = Expressions.numberPath(Integer.class, table, "stCondutaConsultaAgendada");
    public final NumberPath<Integer> stCondutaCuiddContiProgram = Expressions.numberPath(Integer.class, table, "stCondutaCuiddContiProgram");
    public final NumberPath<Integer> stCondutaAgendamentoGrupos = Expressions.numberPath(Integer.class, table, "stCondutaAgendamentoGrupos");
    public final NumberPath<Integer> stCondutaAgendamentoNasf = Expressions.numberPath(Integer.class, table, "stCondutaAgendamentoNasf");
    public final NumberPath<Integer> stCondutaAgendamentoEmulti = Expressions.numberPath(Integer.class, table, "stCondutaAgendamentoEmulti");
    public final NumberPath<Integer> stCondutaAltaEpisodio = Expressions.numberPath(Integer.class, table, "stCondutaAltaEpisodio");
    /**
     * The seven stEncaminhamento flags are filtered by the ENCAMINHAMENTOS selector with the same
     * 1-per-option and sum-to-0 scheme as the conduct flags.
     */
    public final NumberPath<Integer> stEncaminhamentoInternoDia = Expressions.numberPath(Integer.class, table, "stEncaminhamentoInternoDia");
    public final NumberPath<Integer> stEncaminhamentoServSpecial = Expressions.numberPath(Integer.class, table, "stEncaminhamentoServSpecial");
    public final NumberPath<Integer> stEncaminhamentoCaps = Expressions.numberPath(Integer.class, table, "stEncaminhamentoCaps");
    public final NumberPath<Integer> stEncaminhamentoInternHospi = Expressions.numberPath(Integer.class, table, "stEncaminhamentoInternHospi");
    public final NumberPath<Integer> stEncaminhamentoUrgencia = Expressions.numberPath(Integer.class, table, "stEncaminhamentoUrgencia");
    public final NumberPath<Integer> stEncaminhamentoServicoAd = Expressions.numberPath(Integer.class, table, "stEncaminhamentoServicoAd");
    public final NumberPath<Integer> stEncaminhamentoIntersetoria = Expressions.numberPath(Integer.class, table, "stEncaminhamentoIntersetoria");
    /**
     * Tri-state value filtered by FICOU_EM_OBSERVACAO. The no-value option matches SQL NULL, and
     * any other option matches that exact value.
     */
    public final NumberPath<Integer> stFicouEmObservacao = Expressions.numberPath(Integer.class, table, "stFicouEmObservacao");
    public final NumberPath<Integer> stGravidezPlanejada = Expressions.numberPath(Integer.class, table, "stGravidezPlanejada");
    /**
     * The three stNasf flags are filtered by the union of the NASF_POLO and EMULTI_POLO selectors.
     */
    public final NumberPath<Integer> stNasfAvaliacaoDiagnostico = Expressions.numberPath(Integer.class, table, "stNasfAvaliacaoDiagnostico");
    public final NumberPath<Integer> stNasfProceClinTerapeutico = Expressions.numberPath(Integer.class, table, "stNasfProceClinTerapeutico");
    public final NumberPath<Integer> stNasfPrescricaoTerapeutica = Expressions.numberPath(Integer.class, table, "stNasfPrescricaoTerapeutica");
    public final NumberPath<Integer> stVacinacaoEmDia = Expressions.numberPath(Integer.class, table, "stVacinacaoEmDia");
    /**
     * Projected as is; no selector in getQuery filters on this column.
     */
    public final NumberPath<Integer> stNasf = Expressions.numberPath(Integer.class, table, "stNasf");

    /**
     * Passes the alias on to the superclass. The path fields above and the CBO-group alias in
     * getQuery are built from the table value seen in this class.
     */
    public VirtualFactFichaAtendimentoIndividual(SimplePath<Void> table) {
        super(table);
    }

    /**
     * Builds the subquery for one set of selectors and returns it as a ListSubQuery expression
     * without running it. The blocks are independent of each other. Their order only changes the
     * order of joins and where clauses, not which rows pass.
     */
    @Override
    public ListSubQuery<Tuple> getQuery(VirtualFactSelector selectors) {

        // Each where call below adds a conjunct to this query, so a row is returned only when
        // every active filter holds for it.
        SQLSubQuery query = new SQLSubQuery().from(tbFatAtendimentoIndividual);

        // Fixed selectors are skipped when null. A null selector means no restriction, not a match
        // on NULL.
        if (selectors.getIdDimMunicipio() != null) {
            query = query.where(tbFatAtendimentoIndividual.coDimMunicipio.eq(selectors.getIdDimMunicipio()));
        }
        if (selectors.getIdDimUnidadeSaude() != null) {
            // The unit, team, professional and CBO selectors test only the first-slot columns
            // (suffix 1). A record that holds the value only in its second-slot column is not
            // matched.
            query = query.where(tbFatAtendimentoIndividual.coDimUnidadeSaude1.eq(selectors.getIdDimUnidadeSaude()));
        }

        if (selectors.getIdDimEquipe() != null) {
            query = query.where(tbFatAtendimentoIndividual.coDimEquipe1.eq(selectors.getIdDimEquipe()));
        }

        if (selectors.getIdDimProfissional() != null) {
            // Professional is the only fixed selector tested with in, so it can hold several ids
            // and a record matches when any one of them equals coDimProfissional1.
            query = query.where(tbFatAtendimentoIndividual.coDimProfissional1.in(selectors.getIdDimProfissional()));
        }

        if (selectors.getIdDimCbo() != null) {
            query = query.where(tbFatAtendimentoIndividual.coDimCbo1.eq(selectors.getIdDimCbo()));
        }

        if (selectors.getGrupoCboIdentificador() != null) {
            // The CBO-group table gets an alias built from the fact's own alias, which keeps its
            // name distinct per instance. The inner join drops records whose first CBO is not in
            // the requested group.
            QTbDimGrupoCbo tbDimGrupoCbo = new QTbDimGrupoCbo(table.toString() + "_tbDimGrupoCbo");
            query = query.join(tbDimGrupoCbo).on(tbDimGrupoCbo.coDimCbo.eq(tbFatAtendimentoIndividual.coDimCbo1).and(tbDimGrupoCbo.nuGrupoCbo.eq(selectors.getGrupoCboIdentificador())));
        }

        // The selected period restricts the time-dimension key through the betwenn helper.
        if (selectors.getPeriodo() != null) {
            query = query.where(betwenn(tbFatAtendimentoIndividual.coDimTempo, selectors.getPeriodo()));
        }

        // Dimension-based dynamic filters share one pattern. They left join the dimension on its
        // surrogate key, then keep rows whose dimension identifier is among the chosen values. The
        // where clause tests the joined column, so a row without a matching dimension row has NULL
        // there and is dropped, and the left join ends up filtering like an inner join. A null or
        // empty selection adds neither the join nor the condition.
        List<String> filtersSexo = selectors.dynamicSelectorValueOf(SEXO);
        if (filtersSexo != null && !filtersSexo.isEmpty()) {
            query = query.leftJoin(tbDimSexo).on(tbDimSexo.coSeqDimSexo.eq(tbFatAtendimentoIndividual.coDimSexo));
            query = query.where(tbDimSexo.nuIdentificador.in(filtersSexo));
        }

        // Shift dimension, same left-join-plus-IN pattern as sex.
        List<String> filtersTurno = selectors.dynamicSelectorValueOf(TURNO);
        if (filtersTurno != null && !filtersTurno.isEmpty()) {
            query = query.leftJoin(tbDimTurno).on(tbDimTurno.coSeqDimTurno.eq(tbFatAtendimentoIndividual.coDimTurno));
            query = query.where(tbDimTurno.nuIdentificador.in(filtersTurno));
        }

        // Tri-state filter. An option equal to Options.NULL_VALUE becomes an IS NULL test, any
        // other option an equality test, and disjunction ORs them. Example: the options NULL_VALUE
        // and 1 keep rows where stVacinacaoEmDia is NULL or 1 and drop every other value.
        List<Integer> filtersVacinacaoEmDia = selectors.dynamicSelectorValueOf(VACINACAO_EM_DIA);
        if (filtersVacinacaoEmDia != null && !filtersVacinacaoEmDia.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (Integer option : filtersVacinacaoEmDia) {
                if (option.equals(Options.NULL_VALUE)) {
                    expressions.add(tbFatAtendimentoIndividual.stVacinacaoEmDia.isNull());
                } else {
                    expressions.add(tbFatAtendimentoIndividual.stVacinacaoEmDia.eq(option));
                }
            }
            query = query.where(disjunction(expressions));
        }

        // Breastfeeding dimension, same join-and-IN pattern.
        List<String> filtersAleitamentoMaterno = selectors.dynamicSelectorValueOf(ALEITAMENTO_MATERNO);
        if (filtersAleitamentoMaterno != null && !filtersAleitamentoMaterno.isEmpty()) {
            query = query.leftJoin(tbDimAleitamento).on(tbDimAleitamento.coSeqDimAleitamento.eq(tbFatAtendimentoIndividual.coDimAleitamento));
            query = query.where(tbDimAleitamento.nuIdentificador.in(filtersAleitamentoMaterno));
        }

        // Home-care modality dimension, same join-and-IN pattern.
        List<String> filtersAtencaoDomiciliar = selectors.dynamicSelectorValueOf(ATENCAO_DOMICILIAR);
        if (filtersAtencaoDomiciliar != null && !filtersAtencaoDomiciliar.isEmpty()) {
            query = query.leftJoin(tbDimModalidadeAd).on(tbDimModalidadeAd.coSeqDimModalidadeAd.eq(tbFatAtendimentoIndividual.coDimModalidadeAd));
            query = query.where(tbDimModalidadeAd.nuIdentificador.in(filtersAtencaoDomiciliar));
        }

        // Conduct selector values are enum ids, and each one adds one alternative to an OR.
        List<Long> filtersCondutasDesfechos = selectors.dynamicSelectorValueOf(CONDUTAS_DESFECHOS);
        if (filtersCondutasDesfechos != null) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (Long idConduta : filtersCondutasDesfechos) {
                // The NULL_VALUE option means no conduct recorded, so the six flags are summed and
                // compared to 0. Example: flags 0,0,0,0,0,0 sum to 0 and match, while a row with
                // only stCondutaAltaEpisodio = 1 sums to 1 and does not. Under SQL arithmetic a
                // NULL in any flag makes the sum NULL, so such a row does not satisfy this
                // alternative.
                if (idConduta.compareTo(Long.valueOf(Options.NULL_VALUE)) == 0) {
                    expressions.add(tbFatAtendimentoIndividual.stCondutaConsultaAgendada
                            .add(tbFatAtendimentoIndividual.stCondutaCuiddContiProgram)
                            .add(tbFatAtendimentoIndividual.stCondutaAgendamentoGrupos)
                            .add(tbFatAtendimentoIndividual.stCondutaAgendamentoNasf)
                            .add(tbFatAtendimentoIndividual.stCondutaAgendamentoEmulti)
                            .add(tbFatAtendimentoIndividual.stCondutaAltaEpisodio).eq(0));
                } else {
                    // Any other id must resolve to a TipoEncaminhamentoIndividualDbEnum constant.
                    // The switch has no default, so a constant outside the six cases adds no
                    // alternative. If getEnumById returns null, the switch throws
                    // NullPointerException.
                    TipoEncaminhamentoIndividualDbEnum conduta = TipoEncaminhamentoIndividualDbEnum.getEnumById(idConduta);
                    // Each case maps one conduct to its own flag column and matches flag = 1.
                    switch (conduta) {
                        case RETORNO_PARA_CONSULTA_AGENDADA:
                            expressions.add(tbFatAtendimentoIndividual.stCondutaConsultaAgendada.eq(1));
                            break;

                        case RETORNO_PARA_CUIDADO_CONTINUADO_PROGRAMADO:
                            expressions.add(tbFatAtendimentoIndividual.stCondutaCuiddContiProgram.eq(1));
                            break;

                        case AGENDAMENTO_PARA_GRUPOS:
                            expressions.add(tbFatAtendimentoIndividual.stCondutaAgendamentoGrupos.eq(1));
                            break;

                        case AGENDAMENTO_PARA_NASF:
                            expressions.add(tbFatAtendimentoIndividual.stCondutaAgendamentoNasf.eq(1));
                            break;

                        case AGENDAMENTO_PARA_EMULTI:
                            expressions.add(tbFatAtendimentoIndividual.stCondutaAgendamentoEmulti.eq(1));
                            break;

                        case ALTA_DO_EPISODIO:
                            expressions.add(tbFatAtendimentoIndividual.stCondutaAltaEpisodio.eq(1));
                            break;
                    }
                }
            }
            // The collected alternatives are ORed into one condition, which is then ANDed with the
            // rest of the query.
            query = query.where(disjunction(expressions));
        }

        // Same scheme as the conduct filter, over the seven routing flags. Ids resolve against the
        // same TipoEncaminhamentoIndividualDbEnum, so both selectors share one id space and each
        // switch reacts only to its own constants.
        List<Long> filtersEncaminhamentos = selectors.dynamicSelectorValueOf(ENCAMINHAMENTOS);
        if (filtersEncaminhamentos != null) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (Long idEncaminhamento : filtersEncaminhamentos) {
                // The no-routing option requires the seven flags to sum to 0. Example: all zeros
                // match, while a single 1 in stEncaminhamentoCaps gives 1 and fails.
                if (idEncaminhamento.compareTo(Long.valueOf(Options.NULL_VALUE)) == 0) {
                    expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoInternoDia
                            .add(tbFatAtendimentoIndividual.stEncaminhamentoServSpecial)
                            .add(tbFatAtendimentoIndividual.stEncaminhamentoCaps)
                            .add(tbFatAtendimentoIndividual.stEncaminhamentoInternHospi)
                            .add(tbFatAtendimentoIndividual.stEncaminhamentoUrgencia)
                            .add(tbFatAtendimentoIndividual.stEncaminhamentoServicoAd)
                            .add(tbFatAtendimentoIndividual.stEncaminhamentoIntersetoria).eq(0));
                } else {
                    TipoEncaminhamentoIndividualDbEnum encaminhamento = TipoEncaminhamentoIndividualDbEnum.getEnumById(idEncaminhamento);
                    // Constants outside these seven cases add nothing, as in the conduct switch,
                    // and a null enum makes the switch throw.
                    switch (encaminhamento) {
                        case ENCAMINHAMENTO_INTERNO_DO_DIA:
                            expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoInternoDia.eq(1));
                            break;

                        case ENCAMINHAMENTO_PARA_SERVICO_ESPECIALIZADO:
                            expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoServSpecial.eq(1));
                            break;

                        case ENCAMINHAMENTO_PARA_CAPS:
                            expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoCaps.eq(1));
                            break;

                        case ENCAMINHAMENTO_PARA_INTERNACAO_HOSPITALAR:
                            expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoInternHospi.eq(1));
                            break;

                        case ENCAMINHAMENTO_PARA_URGENCIA:
                            expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoUrgencia.eq(1));
                            break;

                        case ENCAMINHAMENTO_PARA_SERVICAO_ATENCAO_DOMICILIAR123:
                            expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoServicoAd.eq(1));
                            break;

                        case ENCAMINHAMENTO_INTERSETORIAL:
                            expressions.add(tbFatAtendimentoIndividual.stEncaminhamentoIntersetoria.eq(1));
                            break;
                    }
                }
            }
            query = query.where(disjunction(expressions));
        }

        // Each requested exam code is expanded through RelatorioProcedimentosMapping. Every mapped
        // code becomes one LIKE against the delimited string dsFiltroProcedAvaliados, using the
        // pattern that dsFilterCondition builds. A requested code with no mapped codes adds no
        // alternative of its own.
        List<String> filtersExamesAvaliados = selectors.dynamicSelectorValueOf(EXAMES_AVALIADOS);
        if (filtersExamesAvaliados != null && !filtersExamesAvaliados.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();

            for (String procedimento : filtersExamesAvaliados) {
                for (String codigo : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
                    expressions.add(tbFatAtendimentoIndividual.dsFiltroProcedAvaliados.like(dsFilterCondition(codigo)));
                }
            }
            query = query.where(disjunction(expressions));
        }
        // Same expansion, applied to the requested-procedures column dsFiltroProcedSolicitados.
        List<String> filtersExamesSolicitados = selectors.dynamicSelectorValueOf(EXAMES_SOLICITADOS);
        if (filtersExamesSolicitados != null && !filtersExamesSolicitados.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();

            for (String procedimento : filtersExamesSolicitados) {
                for (String codigo : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
                    expressions.add(tbFatAtendimentoIndividual.dsFiltroProcedSolicitados.like(dsFilterCondition(codigo)));
                }
            }
            query = query.where(disjunction(expressions));
        }

        // Besides the mapped codes, each requested value is also matched directly. Example: the
        // value X gives the pattern "%|X%|%". It matches any string with a pipe, then text
        // starting with X, then another pipe somewhere later. That makes it a prefix match on a
        // delimited entry, so it can also match longer codes that begin with X.
        List<String> filtersOutrosExamesAvaliados = selectors.dynamicSelectorValueOf(OUTROS_EXAMES_AVALIADOS);
        if (filtersOutrosExamesAvaliados != null && !filtersOutrosExamesAvaliados.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();

            for (String procedimento : filtersOutrosExamesAvaliados) {
                expressions.add(tbFatAtendimentoIndividual.dsFiltroProcedAvaliados.like("%|" + procedimento + "%|%"));
                for (String proced : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
                    expressions.add(tbFatAtendimentoIndividual.dsFiltroProcedAvaliados.like(dsFilterCondition(proced)));
                }
            }
            query = query.where(disjunction(expressions));
        }
        // Mirror of the block above for the requested-procedures column, including the direct
        // prefix pattern.
        List<String> filtersOutrosExamesSolicitados = selectors.dynamicSelectorValueOf(OUTROS_EXAMES_SOLICITADOS);
        if (filtersOutrosExamesSolicitados != null && !filtersOutrosExamesSolicitados.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();

            for (String procedimento : filtersOutrosExamesSolicitados) {
                expressions.add(tbFatAtendimentoIndividual.dsFiltroProcedSolicitados.like("%|" + procedimento + "%|%"));
                for (String proced : RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento)) {
                    expressions.add(tbFatAtendimentoIndividual.dsFiltroProcedSolicitados.like(dsFilterCondition(proced)));
                }
            }
            query = query.where(disjunction(expressions));
        }

        // Same tri-state rule as the vaccination filter: NULL_VALUE tests IS NULL, other options
        // test equality, and the alternatives are ORed.
        List<Integer> filtersFicouEmObservacao = selectors.dynamicSelectorValueOf(FICOU_EM_OBSERVACAO);
        if (filtersFicouEmObservacao != null && !filtersFicouEmObservacao.isEmpty()) {
            if (filtersFicouEmObservacao != null && !filtersFicouEmObservacao.isEmpty()) {
                List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
                for (Integer option : filtersFicouEmObservacao) {
                    if (option.equals(Options.NULL_VALUE)) {
                        expressions.add(tbFatAtendimentoIndividual.stFicouEmObservacao.isNull());
                    } else {
                        expressions.add(tbFatAtendimentoIndividual.stFicouEmObservacao.eq(option));
                    }
                }
                query = query.where(disjunction(expressions));
            }
        }

        // Planned-pregnancy value, filtered with the same tri-state rule.
        List<Integer> filtersGravidezPlanejada = selectors.dynamicSelectorValueOf(GRAVIDEZ_PLANEJADA);
        if (filtersGravidezPlanejada != null && !filtersGravidezPlanejada.isEmpty()) {
            if (filtersGravidezPlanejada != null && !filtersGravidezPlanejada.isEmpty()) {
                List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
                for (Integer option : filtersGravidezPlanejada) {
                    if (option.equals(Options.NULL_VALUE)) {
                        expressions.add(tbFatAtendimentoIndividual.stGravidezPlanejada.isNull());
                    } else {
                        expressions.add(tbFatAtendimentoIndividual.stGravidezPlanejada.eq(option));
                    }
                }
                query = query.where(disjunction(expressions));
            }
        }

        // Place-of-care dimension filter, same left-join-plus-IN pattern as sex and shift.
        List<String> filtersLocalAtendimento = selectors.dynamicSelectorValueOf(LOCAL_DE_ATENDIMENTO);
        if (filtersLocalAtendimento != null && !filtersLocalAtendimento.isEmpty()) {
            query = query.leftJoin(tbDimLocalAtendimento).on(tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(tbFatAtendimentoIndividual.coDimLocalAtendimento));
            query = query.where(tbDimLocalAtendimento.nuIdentificador.in(filtersLocalAtendimento));
        }

        // The NASF and eMulti pole choices are merged into one set, so an id picked in both
        // selectors yields a single alternative. Both the HashSet constructor and addAll need
        // non-null collections. Unlike the other blocks, these two selectors are not null-checked,
        // and a null list throws NullPointerException.
        Set<Long> polos = new HashSet<Long>(selectors.dynamicSelectorValueOf(NASF_POLO));
        polos.addAll(selectors.dynamicSelectorValueOf(EMULTI_POLO));
        if (!polos.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();

            for (Long idNasfPolo : polos) {
                // The no-activity option requires the three stNasf flags to sum to 0. A NULL in
                // any of them makes the sum NULL, so that row fails this alternative.
                if (idNasfPolo.compareTo(Long.valueOf(Options.NULL_VALUE)) == 0) {
                    expressions.add(tbFatAtendimentoIndividual.stNasfAvaliacaoDiagnostico
                            .add(tbFatAtendimentoIndividual.stNasfProceClinTerapeutico)
                            .add(tbFatAtendimentoIndividual.stNasfPrescricaoTerapeutica).eq(0));
                } else {
                    // Ids resolve through NasfDbEnum. Constants other than these three cases add
                    // no alternative, and a null enum makes the switch throw.
                    NasfDbEnum nasfPolo = NasfDbEnum.getEnumById(idNasfPolo);
                    switch (nasfPolo) {
                        case AVALIACAO_DIAGNOSTICO:
                            expressions.add(tbFatAtendimentoIndividual.stNasfAvaliacaoDiagnostico.eq(1));
                            break;

                        case PROCEDIMENTOS_CLINICOS_TERAPEUTICO:
                            expressions.add(tbFatAtendimentoIndividual.stNasfProceClinTerapeutico.eq(1));
                            break;

                        case PRESCRICAO_TERAPEUTICA:
                            expressions.add(tbFatAtendimentoIndividual.stNasfPrescricaoTerapeutica.eq(1));
                            break;
                    }
                }
            }
            query = query.where(disjunction(expressions));
        }

        // Each selected code is looked up as a CIAP, and codes the lookup does not know are
        // skipped. A known code adds a LIKE on dsFiltroCiaps for its own code. When
        // hasCodigoMsValido holds, it adds a second LIKE for its getCodigoMS code, so rows stored
        // under either code match.
        List<String> filtersProblemasCondicoes = selectors.dynamicSelectorValueOf(PROBLEMAS_CONDICOES_AVALIADAS);
        if (filtersProblemasCondicoes != null && !filtersProblemasCondicoes.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (String ciap : filtersProblemasCondicoes) {
                CiapDbEnum ciapDbEnum = CiapDbEnum.getCiapByCodigo(ciap);
                if (ciapDbEnum != null) {
                    expressions.add(tbFatAtendimentoIndividual.dsFiltroCiaps.like(dsFilterCondition(ciapDbEnum.getCodigo())));
                    if (ciapDbEnum.hasCodigoMsValido()) {
                        expressions.add(tbFatAtendimentoIndividual.dsFiltroCiaps.like(dsFilterCondition(ciapDbEnum.getCodigoMS())));
                    }
                }
            }
            query = query.where(disjunction(expressions));
        }

        // These codes go straight into the pattern without a CIAP lookup, so any string is used as
        // given.
        List<String> filtersProblemasCiap = selectors.dynamicSelectorValueOf(PROBLEMAS_CONDICOES_AVALIADAS_CIAP);
        if (filtersProblemasCiap != null && !filtersProblemasCiap.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (String ciap : filtersProblemasCiap) {
                expressions.add(tbFatAtendimentoIndividual.dsFiltroCiaps.like(dsFilterCondition(ciap)));
            }
            query = query.where(disjunction(expressions));
        }

        // CID codes are matched against the separate dsFiltroCids string, also without a lookup.
        List<String> filtersProblemasCid = selectors.dynamicSelectorValueOf(PROBLEMAS_CONDICOES_AVALIADAS_CID);
        if (filtersProblemasCid != null && !filtersProblemasCid.isEmpty()) {
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (String cid : filtersProblemasCid) {
                expressions.add(tbFatAtendimentoIndividual.dsFiltroCids.like(dsFilterCondition(cid)));
            }
            query = query.where(disjunction(expressions));
        }

        // Health-rationality dimension filter, same join-and-IN pattern.
        List<String> filtersRacionalidadeSaude = selectors.dynamicSelectorValueOf(RACIONALIDADE_EM_SAUDE);
        if (filtersRacionalidadeSaude != null && !filtersRacionalidadeSaude.isEmpty()) {
            query = query.leftJoin(tbDimRacionalidadeSaude).on(tbDimRacionalidadeSaude.coSeqDimRacionalidadeSaude.eq(tbFatAtendimentoIndividual.coDimRacionalidadeSaude));
            query = query.where(tbDimRacionalidadeSaude.nuIdentificador.in(filtersRacionalidadeSaude));
        }

        // Attendance-type dimension filter, same join-and-IN pattern.
        List<String> filtersTipoAtendimento = selectors.dynamicSelectorValueOf(TIPO_DE_ATENDIMENTO);
        if (filtersTipoAtendimento != null && !filtersTipoAtendimento.isEmpty()) {
            query = query.leftJoin(tbDimTipoAtendimento).on(tbDimTipoAtendimento.coSeqDimTipoAtendimento.eq(tbFatAtendimentoIndividual.coDimTipoAtendimento));
            query = query.where(tbDimTipoAtendimento.nuIdentificador.in(filtersTipoAtendimento));
        }

        // Age-band dimension filter, same pattern. It is independent of the computed-age filter
        // below, and both can apply at once.
        List<String> filtersFaixaEtaria = selectors.dynamicSelectorValueOf(FAIXA_ETARIA);
        if (filtersFaixaEtaria != null && !filtersFaixaEtaria.isEmpty()) {
            query = query.leftJoin(tbDimFaixaEtaria).on(tbDimFaixaEtaria.coSeqDimFaixaEtaria.eq(tbFatAtendimentoIndividual.coDimFaixaEtaria));
            query = query.where(tbDimFaixaEtaria.nuIdentificador.in(filtersFaixaEtaria));
        }

        // The age filter needs the record's registration date, which lives in the time dimension.
        // This inner join supplies it under the default tbDimTempo alias.
        List<RangeValueUnit<Integer>> filtersIdade = selectors.dynamicSelectorValueOf(IDADE);
        if (filtersIdade != null && !filtersIdade.isEmpty()) {
            query = query.join(QTbDimTempo.tbDimTempo).on(QTbDimTempo.tbDimTempo.coSeqDimTempo.eq(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempo));
            List<BooleanExpression> expressions = new ArrayList<BooleanExpression>();
            for (RangeValueUnit<Integer> rangeValue : filtersIdade) {
                // Each range carries its own unit, so ranges in different units can be ORed
                // together. UnitOption turns the unit into the date part passed to datediff.
                DatePart datePart = UnitOption.valueOf(rangeValue.getUnit()).getDatePart();
                // Age is the difference, in that unit, from dtNascimento to dtRegistro. That is
                // the age on the date of the record, not at the time the report runs.
                NumberExpression<Integer> datediff = SQLExpressions.datediff(datePart, QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.dtNascimento, QTbDimTempo.tbDimTempo.dtRegistro);
                // between is inclusive at both ends. Example: unit years with start 0 and end 4
                // keeps records where datediff yields 0, 1, 2, 3 or 4.
                expressions.add(datediff.between(rangeValue.getStartValue(), rangeValue.getEndValue()));
            }
            // A record passes when its age falls in any of the requested ranges.
            query = query.where(disjunction(expressions));
        }

        // Projects the fact's columns, each aliased to the name of the matching path field above;
        // those fields reference the alias string, not the physical column. Columns with a 1
        // suffix lose it here. Dimension tables joined only for filtering are not projected, so
        // the output columns stay the same whatever selectors are set.
        return query.list(tbFatAtendimentoIndividual.coSeqFatAtdInd.as("coSeqFatAtdInd"), tbFatAtendimentoIndividual.coDimAleitamento.as("coDimAleitamento"), tbFatAtendimentoIndividual.coDimCbo1.as("coDimCbo"), tbFatAtendimentoIndividual.coDimCbo2
                .as("coDimCbo2"), tbFatAtendimentoIndividual.coDimEquipe1.as("coDimEquipe"), tbFatAtendimentoIndividual.coDimEquipe2.as("coDimEquipe2"), tbFatAtendimentoIndividual.coDimFaixaEtaria.as("coDimFaixaEtaria"), tbFatAtendimentoIndividual.coDimLocalAtendimento
                .as("coDimLocalAtendimento"), tbFatAtendimentoIndividual.coDimModalidadeAd.as("coDimModalidadeAd"), tbFatAtendimentoIndividual.coDimMunicipio.as("coDimMunicipio"), tbFatAtendimentoIndividual.coDimProfissional1.as("coDimProfissional"), tbFatAtendimentoIndividual.coDimProfissional2
                .as("coDimProfissional2"), tbFatAtendimentoIndividual.coDimRacionalidadeSaude.as("coDimRacionalidadeSaude"), tbFatAtendimentoIndividual.coDimSexo.as("coDimSexo"), tbFatAtendimentoIndividual.coDimTempo.as("coDimTempo"), tbFatAtendimentoIndividual.coDimTempoDum
                .as("coDimTempoDum"), tbFatAtendimentoIndividual.coDimTipoAtendimento.as("coDimTipoAtendimento"), tbFatAtendimentoIndividual.coDimTipoFicha.as("coDimTipoFicha"), tbFatAtendimentoIndividual.coDimTurno.as("coDimTurno"), tbFatAtendimentoIndividual.coDimUnidadeSaude1
                .as("coDimUnidadeSaude"), tbFatAtendimentoIndividual.coDimUnidadeSaude2.as("coDimUnidadeSaude2"), tbFatAtendimentoIndividual.dtNascimento.as("dtNascimento"), tbFatAtendimentoIndividual.nuAltura.as("nuAltura"), tbFatAtendimentoIndividual.nuCns
                .as("nuCns"), tbFatAtendimentoIndividual.nuCpfCidadao.as("nuCpfCidadao"), tbFatAtendimentoIndividual.nuGestasPrevias.as("nuGestasPrevias"), tbFatAtendimentoIndividual.nuIdadeGestacionalSemanas.as("nuIdadeGestacionalSemanas"), tbFatAtendimentoIndividual.nuPartos
                .as("nuPartos"), tbFatAtendimentoIndividual.nuPerimetroCefalico.as("nuPerimetroCefalico"), tbFatAtendimentoIndividual.nuPeso.as("nuPeso"), tbFatAtendimentoIndividual.nuUuidFicha.as("nuUuidFicha"), tbFatAtendimentoIndividual.nuAtendimento
                .as("nuAtendimento"), tbFatAtendimentoIndividual.stCondutaConsultaAgendada.as("stCondutaConsultaAgendada"), tbFatAtendimentoIndividual.stCondutaCuiddContiProgram.as("stCondutaCuiddContiProgram"), tbFatAtendimentoIndividual.stCondutaAgendamentoGrupos
                .as("stCondutaAgendamentoGrupos"), tbFatAtendimentoIndividual.stCondutaAgendamentoNasf.as("stCondutaAgendamentoNasf"), tbFatAtendimentoIndividual.stCondutaAgendamentoEmulti.as("stCondutaAgendamentoEmulti"), tbFatAtendimentoIndividual.stCondutaAltaEpisodio
                .as("stCondutaAltaEpisodio"), tbFatAtendimentoIndividual.stEncaminhamentoInternoDia.as("stEncaminhamentoInternoDia"), tbFatAtendimentoIndividual.stEncaminhamentoServSpecial.as("stEncaminhamentoServSpecial"), tbFatAtendimentoIndividual.stEncaminhamentoCaps
                .as("stEncaminhamentoCaps"), tbFatAtendimentoIndividual.stEncaminhamentoInternHospi.as("stEncaminhamentoInternHospi"), tbFatAtendimentoIndividual.stEncaminhamentoUrgencia.as("stEncaminhamentoUrgencia"), tbFatAtendimentoIndividual.stEncaminhamentoServicoAd
                .as("stEncaminhamentoServicoAd"), tbFatAtendimentoIndividual.stEncaminhamentoIntersetoria.as("stEncaminhamentoIntersetoria"), tbFatAtendimentoIndividual.stFicouEmObservacao.as("stFicouEmObservacao"), tbFatAtendimentoIndividual.stGravidezPlanejada
                .as("stGravidezPlanejada"), tbFatAtendimentoIndividual.stNasfAvaliacaoDiagnostico.as("stNasfAvaliacaoDiagnostico"), tbFatAtendimentoIndividual.stNasfProceClinTerapeutico.as("stNasfProceClinTerapeutico"), tbFatAtendimentoIndividual.stNasfPrescricaoTerapeutica
                        .as("stNasfPrescricaoTerapeutica"),
                tbFatAtendimentoIndividual.stVacinacaoEmDia.as("stVacinacaoEmDia"),
                tbFatAtendimentoIndividual.stNasf.as("stNasf"));
    }
}
