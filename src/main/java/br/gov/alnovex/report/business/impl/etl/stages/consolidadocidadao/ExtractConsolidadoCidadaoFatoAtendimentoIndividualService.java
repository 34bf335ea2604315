/*
 * Builds one consolidated row per citizen from individual attendance facts, as a paged ETL
 * processor. pages() lists the ids of citizens that have attendance rows and a citizen row with
 * stLookupEtl = 1, then splits them into pages. For each id in a page, process() runs four
 * read-only queries in parallel through the async executor: last puericultura consultation,
 * screening-test procedures, problem-list time dimensions, and latest attendance with weight,
 * height and first puericultura consultation. It waits for all four, copies their values into one
 * Record and queues it for batch insert. The batch is flushed once the page ends.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.core.concurrent.EtlAsyncExecutor;
import br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain.RelOpCriancaDataSet;
import br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain.RelOpGestanteDataSet;
import br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain.RelOpRiscoCardioDataSet;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProblemas;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProcedimentos;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFai;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.NullExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.SimpleSubQuery;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.springframework.stereotype.Component;

/**
 * Spring creates this bean with the two collaborators passed to the constructor. All per-citizen
 * state lives in local variables, so the fields below are only read after construction.
 */
@Component
public class ExtractConsolidadoCidadaoFatoAtendimentoIndividualService implements CollectionPagedProcessor<List<Long>> {

    /**
     * Source of every query, sub-query and the insert context built in process().
     */
    private final SQLContext sqlContext;
    /**
     * Runs each per-citizen query in its own read-only transaction and returns a
     * CompletableFuture, so the four queries of one citizen can overlap.
     */
    private final EtlAsyncExecutor asyncExecutor;


    /**
     * Alias of the procedure dimension shared by the three screening-test CASE columns and the
     * join in the procedure query. The join must use this same instance, or the CASE expressions
     * would reference a table alias absent from the FROM clause.
     */
    final QTbDimProcedimento tbDimProcedimentoAvaliado = new QTbDimProcedimento("tb_dim_proced_avaliado");

    // 1 when any evaluated procedure of the citizen belongs to the test, otherwise null
    private final NumberExpression<Integer> colTesteOrelhinha = new CaseBuilder().when(
                    tbDimProcedimentoAvaliado.coProced.in(RelOpCriancaDataSet.orelhinha))
            .then(1)
            .otherwise(new NullExpression<>(Integer.class))
            .max();

    /**
     * Same pattern as the column above, using the procedure codes in RelOpCriancaDataSet.olhinho.
     * MAX skips the NULLs, so the result is 1 if at least one matching row exists and NULL if none
     * do.
     */
    private final NumberExpression<Integer> colTesteOlhinho = new CaseBuilder().when(
                    tbDimProcedimentoAvaliado.coProced.in(RelOpCriancaDataSet.olhinho))
            .then(1)
            .otherwise(new NullExpression<>(Integer.class))
            .max();

    /**
     * Same 1-or-NULL aggregate for the pezinho codes. With no matching procedure, the column is
     * stored as NULL rather than 0.
     */
    private final NumberExpression<Integer> colTestePezinho = new CaseBuilder().when(
                    tbDimProcedimentoAvaliado.coProced.in(RelOpCriancaDataSet.pezinho))
            .then(1)
            .otherwise(new NullExpression<>(Integer.class))
            .max();

    // Latest time dimension of a problem matching the CIAP or CID list
    private final NumberExpression<Long> colDimTempoHas = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.hasCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.hasCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Same pattern as colDimTempoHas, with the diabetes CIAP and CID lists. Either code matching
     * is enough, because the problem query left-joins both dimensions.
     */
    private final NumberExpression<Long> colDimTempoDiabetes = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.diabetesCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.diabetesCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of a smoking problem, by CIAP or CID. A non-null value sets the risk flag
     * in process().
     */
    private final NumberExpression<Long> colDimTempoTabagismo = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.tabagismoCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.tabagismoCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of an obesity problem. This is one of the eight values that feed
     * stRiscoCardio.
     */
    private final NumberExpression<Long> colDimTempoObesidade = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.obesidadeCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.obesidadeCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of a cardiovascular risk screening problem. It is stored in its own column
     * but is not one of the values that make stRiscoCardio true.
     */
    private final NumberExpression<Long> colDimTempoRastreamentoRiscoCardio = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.rastreamentoRiscoCardioCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.rastreamentoRiscoCardioCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of a stroke problem, by CIAP or CID code.
     */
    private final NumberExpression<Long> colDimTempoAVC = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.AVCCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.AVCCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of an infarction problem, by CIAP or CID code.
     */
    private final NumberExpression<Long> colDimTempoInfarto = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.infartoCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.infartoCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of a heart disease problem, by CIAP or CID code.
     */
    private final NumberExpression<Long> colDimTempoDoencaCardiaca = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.doencaCardiacaCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.doencaCardiacaCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of a kidney problem, by CIAP or CID code. It is the last of the eight
     * values tested for stRiscoCardio.
     */
    private final NumberExpression<Long> colDimTempoProblemaRins = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpRiscoCardioDataSet.problemaRinsCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpRiscoCardioDataSet.problemaRinsCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();

    /**
     * Latest coDimTempo of a puerperium problem, with codes from RelOpGestanteDataSet. It is
     * written to coDimTempoConsultaPurperio and plays no part in the risk flag.
     */
    private final NumberExpression<Long> colDimTempoUltimaPurperio = new CaseBuilder()
            .when(QTbDimCiap.tbDimCiap.nuCiap.in(RelOpGestanteDataSet.puerperioCiap)
                    .or(QTbDimCid.tbDimCid.nuCid.in(RelOpGestanteDataSet.puerperioCid)))
            .then(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimTempo)
            .otherwise(new NullExpression<>(Long.class))
            .max();




    /**
     * Grouping by the citizen id yields each citizen once, however many attendances they have. The
     * inner join keeps only citizens whose citizen row has stLookupEtl = 1. Sorting ascending
     * gives pages a stable, increasing id order.
     */
    @Override
    public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {

        List<Long> list = sqlContext.newQuery()
                .from(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual)
                .join(QTbFatCidadaoPec.tbFatCidadaoPec)
                .on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec
                        .eq(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec)
                        .and(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1)))
                .groupBy(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec)
                .orderBy(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec.asc())
                .list(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec);

        // Lists.partition returns consecutive sublists of the given size. The last page may be
        // shorter, and an empty id list yields no pages. For example, 250 ids with the default
        // size of 100 give pages of 100, 100 and 50.
        return Lists.partition(list, context.getProcessorPageSize(this, 100));
    }

    /**
     * Processes one page of citizen ids. Each citizen's four queries run at the same time, but
     * citizens are handled one after another, because the loop blocks on get() before moving to
     * the next id. It always returns true after the batch is flushed. Any query failure ends the
     * whole page with an ETLException.
     */
    @Override
    public boolean process(ReportEtlChannelContext context, List<Long> page) throws ETLException {

        // One insert context serves the whole page, so records queued in the loop are written
        // together by the flush after it.
        ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);

        for (Long coCidadao : page) {

            // These aliases are created for each citizen. The same instances are used in the query
            // and later as keys for reading values from the returned Tuple.
            QTbFatAtendimentoIndividual ultimoAtendPuericultura = new QTbFatAtendimentoIndividual("ultimoAtendPuericultura");
            QTbFatAtdIndProblemas ultimoProblemaPuericulcura = new QTbFatAtdIndProblemas("ultimoProblemaPuericulcura");
            QTbDimCiap tbDimCiapPuericultura = new QTbDimCiap("tbDimCiapPuericultura");

            // The sub-query finds the attendance id of the citizen's most recent problem with a
            // puericultura CIAP, and the outer query fetches that attendance's vaccination,
            // growth, breastfeeding and time fields. With no such problem, the sub-query gives
            // NULL and no row matches, so the future's Tuple is null.
            CompletableFuture<Tuple> ultimaConsultaPuericuturaFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> sqlContext.newQuery()
                    .from(ultimoAtendPuericultura)
                    .where(ultimoAtendPuericultura.coSeqFatAtdInd.eq(
                            sqlContext.subQuery()
                                    .from(ultimoProblemaPuericulcura)
                                    .innerJoin(tbDimCiapPuericultura).on(ultimoProblemaPuericulcura.coDimCiap.eq(tbDimCiapPuericultura.coSeqDimCiap))
                                    .where(ultimoProblemaPuericulcura.coFatCidadaoPec.eq(coCidadao))
                                    .where(tbDimCiapPuericultura.nuCiap.in(RelOpCriancaDataSet.puericultura))
                                    .orderBy(ultimoProblemaPuericulcura.coDimTempo.desc())
                                    .limit(1)
                                    .unique(ultimoProblemaPuericulcura.coFatAtdInd)
                    ))
                    .singleResult(new Expression<?>[]{
                            ultimoAtendPuericultura.stVacinacaoEmDia,
                            ultimoAtendPuericultura.nuPeso,
                            ultimoAtendPuericultura.nuAltura,
                            ultimoAtendPuericultura.nuPerimetroCefalico,
                            ultimoAtendPuericultura.coDimAleitamento,
                            ultimoAtendPuericultura.coDimTempo
                    })
            );

            // Groups this citizen's evaluated procedures into one row of three screening flags.
            // With no procedure rows there is no group, so the Tuple is null and the flags are
            // left unset.
            CompletableFuture<Tuple> resultProcedFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> sqlContext.newQuery()
                    .from(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos)
                    .innerJoin(tbDimProcedimentoAvaliado).on(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos.coDimProcedimentoAvaliado
                            .eq(tbDimProcedimentoAvaliado.coSeqDimProcedimento))
                    .where(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos.coFatCidadaoPec.eq(coCidadao))
                    .groupBy(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos.coFatCidadaoPec)
                    .singleResult(new Expression<?>[]{colTesteOlhinho, colTesteOrelhinha, colTestePezinho})
            );

            // Left joins keep a problem row that has only a CIAP or only a CID, so the OR in each
            // CASE column can match either code. Grouping by the single citizen gives at most one
            // row, or null when the citizen has no problems.
            CompletableFuture<Tuple> resultCiapCidFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> sqlContext.newQuery()
                    .from(QTbFatAtdIndProblemas.tbFatAtdIndProblemas)
                    .leftJoin(QTbDimCiap.tbDimCiap).on(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimCiap.eq(QTbDimCiap.tbDimCiap.coSeqDimCiap))
                    .leftJoin(QTbDimCid.tbDimCid).on((QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coDimCid).eq(QTbDimCid.tbDimCid.coSeqDimCid))
                    .where(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coFatCidadaoPec.eq(coCidadao))
                    .groupBy(QTbFatAtdIndProblemas.tbFatAtdIndProblemas.coFatCidadaoPec)
                    .singleResult(new Expression<?>[]{
                            colDimTempoHas,
                            colDimTempoDiabetes,
                            colDimTempoTabagismo,
                            colDimTempoObesidade,
                            colDimTempoRastreamentoRiscoCardio,
                            colDimTempoAVC,
                            colDimTempoInfarto,
                            colDimTempoDoencaCardiaca,
                            colDimTempoProblemaRins,
                            colDimTempoUltimaPurperio})
            );

            // Each helper sets the citizen id into its own sub-select. The path names become the
            // derived-table aliases in the main query.
            final SubSelectPesoAltura subSelectPesoAltura = new SubSelectPesoAltura("subPesoAltura", coCidadao);
            final SubSelectPuericulturaPrimeiraConsulta subSelectPuericulturaPrimeiraConsulta = new SubSelectPuericulturaPrimeiraConsulta("subPrimeiraConsultaPuer", coCidadao);


            // The where clause keeps only this citizen's attendances. Each derived table returns
            // at most one row because of its limit 1, so MAX on their columns just carries that
            // single value through the GROUP BY, while coDimTempo.max() gives the time of the
            // latest attendance. A left join leaves those columns NULL when the sub-select finds
            // nothing.
            CompletableFuture<Tuple> queryResultFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> sqlContext.newQuery()
                    .from(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual)
                    .leftJoin(subSelectPesoAltura.subQuery(), subSelectPesoAltura.path).on(subSelectPesoAltura.coFatCidadaoPec
                            .eq(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec))

                    .leftJoin(subSelectPuericulturaPrimeiraConsulta.subQuery(),subSelectPuericulturaPrimeiraConsulta.path).on(subSelectPuericulturaPrimeiraConsulta.coFatCidadaoPec
                            .eq(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec))

                    .where(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec.eq(coCidadao))
                    .groupBy(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec)
                    .orderBy(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec.asc())
                    .singleResult(new Expression<?>[]{
                            QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec,
                            QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempo.max(),
                            subSelectPesoAltura.nuPeso.max(),
                            subSelectPesoAltura.nuAltura.max(),
                            subSelectPuericulturaPrimeiraConsulta.coDimTempo.max()
                    })
            );

            // get() blocks until each query finishes. If any query fails, ExecutionException ends
            // the page here. Records already queued for earlier citizens in this page are not
            // flushed by this method.
            try {
                Tuple ultimaConsultaPuericutura = ultimaConsultaPuericuturaFuture.get();
                Tuple resultProced = resultProcedFuture.get();
                Tuple resultCiapCid = resultCiapCidFuture.get();
                // queryResult is read without a null check. It can only be non-null when the
                // citizen still has attendance rows, which pages() required when it listed the id.
                Tuple queryResult = queryResultFuture.get();

                // The record targets the consolidated table. Columns never set on it are left out
                // of the insert.
                final br.gov.bradebex.esus.sql.util.Record record = new br.gov.bradebex.esus.sql.util.Record(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai);
                // The primary key comes from the database sequence that TableColumnSequences maps
                // to this column. It is set as a nextval expression, so the value is assigned by
                // the database at insert time.
                record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coSeqFatConslddoCiddoFai, SQLExpressions
                        .nextval(TableColumnSequences.sequenceOfColumn(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coSeqFatConslddoCiddoFai)));
                record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coFatCidadaoPec
                        , queryResult.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coFatCidadaoPec));

                // This is the max coDimTempo over all of the citizen's attendances, that is, the
                // latest record.
                record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoUltimaFicha
                        , queryResult.get(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimTempo.max()));

                record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPeso
                        , queryResult.get(subSelectPesoAltura.nuPeso.max()));

                record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuAltura
                        , queryResult.get(subSelectPesoAltura.nuAltura.max()));

                // This is the earliest puericultura consultation on or after birth, or NULL if
                // none was found.
                record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoCnslta1Prcltra
                        , queryResult.get(subSelectPuericulturaPrimeiraConsulta.coDimTempo.max()));


                // The default false is still written when the citizen has no problem rows, so
                // stRiscoCardio is never left unset.
                boolean stRiscoCardio = false;
                if(resultCiapCid != null) {
                    Long coDimTempohas = resultCiapCid.get(colDimTempoHas);
                    Long coDimTempoDiabetes = resultCiapCid.get(colDimTempoDiabetes);
                    Long coDimTempoTabagismo = resultCiapCid.get(colDimTempoTabagismo);
                    Long coDimTempoObesidade = resultCiapCid.get(colDimTempoObesidade);
                    Long coDimTempoAVC = resultCiapCid.get(colDimTempoAVC);
                    Long coDimTempoInfarto = resultCiapCid.get(colDimTempoInfarto);
                    Long coDimTempoDoencaCardiaca = resultCiapCid.get(colDimTempoDoencaCardiaca);
                    Long coDimTempoProblemaRins = resultCiapCid.get(colDimTempoProblemaRins);

                    // True when any of the eight condition columns holds a time value. For
                    // example, a citizen with only a smoking problem gets true. A citizen with
                    // only a risk-screening or puerperium problem gets false, because those two
                    // columns are not tested.
                    stRiscoCardio = (coDimTempohas != null
                            || coDimTempoDiabetes != null
                            || coDimTempoTabagismo != null
                            || coDimTempoObesidade != null
                            || coDimTempoAVC != null
                            || coDimTempoInfarto != null
                            || coDimTempoDoencaCardiaca != null
                            || coDimTempoProblemaRins != null
                    );

                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoHas, coDimTempohas);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoDiabetes, coDimTempoDiabetes);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoTabagismo, coDimTempoTabagismo);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoObesidade, coDimTempoObesidade);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoAvc, coDimTempoAVC);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoInfarto, coDimTempoInfarto);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoDoencaCardiaca, coDimTempoDoencaCardiaca);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoProblemaRins, coDimTempoProblemaRins);
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoRastrRscoCrdo, resultCiapCid.get(colDimTempoRastreamentoRiscoCardio));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoConsultaPurperio, resultCiapCid.get(colDimTempoUltimaPurperio));
                }

                // The Java boolean is converted by QueryDslSqlHelper into the SQL expression
                // stored in the column.
                record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stRiscoCardio, QueryDslSqlHelper.booleanExpression(stRiscoCardio));

                // Each flag is either 1 or NULL, taken straight from the MAX-of-CASE columns.
                if(resultProced != null) {
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTestePezinho, resultProced.get(colTestePezinho));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTesteOrelhinha, resultProced.get(colTesteOrelhinha));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTesteOlhinho, resultProced.get(colTesteOlhinho));
                }

                // All six puericultura values come from the same single attendance chosen by the
                // sub-query, so they describe one consultation.
                if(ultimaConsultaPuericutura != null) {
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoConsultaPrcltra, ultimaConsultaPuericutura.get(ultimoAtendPuericultura.coDimTempo));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimAleitamentoPrcltra, ultimaConsultaPuericutura.get(ultimoAtendPuericultura.coDimAleitamento));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPerimetroCefalicoPrcltra, ultimaConsultaPuericutura.get(ultimoAtendPuericultura.nuPerimetroCefalico));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuAlturaPrcltra, ultimaConsultaPuericutura.get(ultimoAtendPuericultura.nuAltura));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPesoPrcltra, ultimaConsultaPuericutura.get(ultimoAtendPuericultura.nuPeso));
                    record.set(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stVacinacaoEmDiaPrcltra, ultimaConsultaPuericutura.get(ultimoAtendPuericultura.stVacinacaoEmDia));
                }

                // This queues the record in the page-wide context. It is written later by flush().
                reportEtlContext.insertBatch(record);
            } catch (InterruptedException | ExecutionException e) {
                throw new ETLException("Erro ao processar relatórios.", e);
            }
        }

        // This writes every record queued for the page. It must run after the loop, or the queued
        // inserts would not be sent.
        reportEtlContext.flush();
        return true;
    }

    /**
     * The weight of a page is the number of citizen ids it holds. For example, the last page of
     * 250 ids with size 100 weighs 50.
     */
    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
        return new Long(page.size());
    }

    public ExtractConsolidadoCidadaoFatoAtendimentoIndividualService(final SQLContext sqlContext, final EtlAsyncExecutor asyncExecutor) {
        this.sqlContext = sqlContext;
        this.asyncExecutor = asyncExecutor;
    }

    // Most recent weight and height (both filled) of the citizen
    static class SubSelectPesoAltura {
        public final SimplePath<Void> path;
        public final NumberPath<Double> nuPeso;
        public final NumberPath<Double> nuAltura;
        public final NumberPath<Long> coFatCidadaoPec;
        private final Long coCidadao;
        private final static QTbFatAtendimentoIndividual tbFatAtendimentoIndividualPesoAlturaMax = new QTbFatAtendimentoIndividual("faiMaxPesoAltura");

        public SubSelectPesoAltura(String pathName, Long coCidadao) {
            this.coCidadao = coCidadao;
            this.path = Expressions.path(Void.class, pathName);
            this.nuPeso = Expressions.numberPath(Double.class, path, "nuPeso");
            this.nuAltura = Expressions.numberPath(Double.class, path, "nuAltura");
            this.coFatCidadaoPec = Expressions.numberPath(Long.class, path, "coFatCidadaoPec");
        }

        /**
         * Only attendances where both weight and height are filled are considered, so the two
         * values always come from the same visit. Sorting by coDimTempo descending with limit 1
         * keeps the latest such visit. The citizen id is projected so the outer query can join on
         * it.
         */
        public SimpleSubQuery<Tuple> subQuery() {

            return new SQLSubQuery()
                    .from(tbFatAtendimentoIndividualPesoAlturaMax)
                    .where(tbFatAtendimentoIndividualPesoAlturaMax.coFatCidadaoPec.eq(this.coCidadao)
                            .and(tbFatAtendimentoIndividualPesoAlturaMax.nuPeso.isNotNull())
                            .and(tbFatAtendimentoIndividualPesoAlturaMax.nuAltura.isNotNull()))
                    .orderBy(tbFatAtendimentoIndividualPesoAlturaMax.coDimTempo.desc())
                    .limit(1)
                    .unique(tbFatAtendimentoIndividualPesoAlturaMax.nuPeso.as("nuPeso"),
                            tbFatAtendimentoIndividualPesoAlturaMax.nuAltura.as("nuAltura"),
                            tbFatAtendimentoIndividualPesoAlturaMax.coFatCidadaoPec.as("coFatCidadaoPec"));
        }
    }

    // Earliest puericultura consultation of the citizen on or after birth
    static class SubSelectPuericulturaPrimeiraConsulta {
        public final SimplePath<Void> path;
        public final NumberPath<Long> coDimTempo;
        public final NumberPath<Long> coFatCidadaoPec;
        private Long coCidadao;

        private final static QTbFatAtendimentoIndividual tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta = new QTbFatAtendimentoIndividual("faiPuericulPrimeiraConsulta");
        private final static QTbFatAtdIndProblemas tbFatAtdIndProblemasPuericulturaPrimeiraConsulta = new QTbFatAtdIndProblemas("faiciapPuericulPrimeiraCnslta");
        private final static QTbDimCiap tbDimCiapPuericulturaPrimeiraConsulta = new QTbDimCiap("tbDimCiapPuericul1Cnslta");
        private final static QTbFatCidadaoPec tbFatRelOpCidadaoPuericulturaPrimeiraConsulta = new QTbFatCidadaoPec("tbFatRelOpCidPuericul1Cnslta");

        public SubSelectPuericulturaPrimeiraConsulta(String pathName, Long coCidadao) {
            this.coCidadao = coCidadao;
            this.path = Expressions.path(Void.class, pathName);
            this.coDimTempo = Expressions.numberPath(Long.class, path, "coDimTempo");
            this.coFatCidadaoPec = Expressions.numberPath(Long.class, path, "coFatCidadaoPec");
        }

        /**
         * Joining the citizen row keeps only attendances at or after coDimTempoNascimento. The
         * problem and CIAP joins require a puericultura CIAP on that attendance. The citizen
         * filter is applied to both the attendance and the problem rows. Sorting ascending with
         * limit 1 picks the earliest match, and a citizen with no match gives no row.
         */
        public SimpleSubQuery<Tuple> subQuery() {
            return new SQLSubQuery()
                    .from(tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta)
                        .join(tbFatRelOpCidadaoPuericulturaPrimeiraConsulta)
                            .on(tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta.coFatCidadaoPec.eq(tbFatRelOpCidadaoPuericulturaPrimeiraConsulta.coSeqFatCidadaoPec)
                                .and(tbFatRelOpCidadaoPuericulturaPrimeiraConsulta.coDimTempoNascimento.loe(tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta.coDimTempo)))
                        .join(tbFatAtdIndProblemasPuericulturaPrimeiraConsulta)
                            .on(tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta.coSeqFatAtdInd.eq(tbFatAtdIndProblemasPuericulturaPrimeiraConsulta.coFatAtdInd))
                        .join(tbDimCiapPuericulturaPrimeiraConsulta)
                            .on(tbFatAtdIndProblemasPuericulturaPrimeiraConsulta.coDimCiap.eq(tbDimCiapPuericulturaPrimeiraConsulta.coSeqDimCiap)
                    )
                    .where(tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta.coFatCidadaoPec.eq(coCidadao)
                            .and(tbFatAtdIndProblemasPuericulturaPrimeiraConsulta.coFatCidadaoPec.eq(coCidadao))
                            .and(tbDimCiapPuericulturaPrimeiraConsulta.nuCiap.in(RelOpCriancaDataSet.puericultura))
                    )
                    .orderBy(tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta.coDimTempo.asc())
                    .limit(1)
                    .unique(tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta.coDimTempo.as("coDimTempo"),
                            tbFatAtendimentoIndividualPuericulturaPrimeiraConsulta.coFatCidadaoPec.as("coFatCidadaoPec")
                    );
        }
    }


}
