/*
 * Base for extraction steps that turn pending transport records of one type into report data, one
 * id range at a time. pages finds the lowest and highest pending processing ids for the subclass's
 * tipoDadoTransp. process then loads the pending rows in one range, joined to their serialized
 * transport data, and passes each to the subclass's extract with a context shared across the
 * range. Per-record failures are collected and reported through RelatorioProcessamentoService,
 * while database errors and rollback exceptions abort the range. Handled ids are then queued as
 * processed and flushed together.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoTransp.tbDadoTransp;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento.tbRelatorioProcessamento;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.isFalse;
import static br.gov.bradebex.esus.sql.QueryDslSqlHelper.isTrue;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoTransp;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.transport.exception.Thrift2DtoConversionException;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.MinMaxPagination;
import br.gov.bradebex.esus.util.transport.TransportProcessorRequestDto;
import br.gov.bradebex.esus.util.transport.TransportValidationException;
import br.gov.bradebex.esus.util.transport.TransportVersionNotSupportedException;

import com.mysema.query.QueryException;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSetpExtractStarter implements PaginationProcessor {

    private static final Logger log = LoggerFactory.getLogger(AbstractSetpExtractStarter.class);

    /**
     * Passed, together with this processor, to context.getProcessorPageSize when the id ranges are
     * sized.
     */
    public static final Integer BATCH_SIZE = 300;

    @Inject
    SQLContext sqlContext;
    /**
     * Handed to each ReportEtlContextImpl that process creates.
     */
    @Inject
    ReportEtlCachContext reportEtlCachContext;
    /**
     * Receives the ids whose extraction failed, together with their exceptions.
     */
    @Inject
    RelatorioProcessamentoService relatorioProcessamentoService;

    /**
     * A row is pending when it has this step's transport type, stProcessamento 0 and no error
     * message. process repeats the same three conditions, so the two queries must change together.
     */
    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {

       NumberExpression<Long> colMin = tbRelatorioProcessamento.coSeqRelatorioProcessamento.min();
       NumberExpression<Long> colMax = tbRelatorioProcessamento.coSeqRelatorioProcessamento.max();

       Tuple singleResult = sqlContext.newQuery()
                .from(tbRelatorioProcessamento)
                .where(tbRelatorioProcessamento.tpDadoTransp.eq(tipoDadoTransp().getId()).and(tbRelatorioProcessamento.stProcessamento.eq(0)).and(tbRelatorioProcessamento.dsMensagemErro.isNull()))
                .singleResult(colMin, colMax);


        // With no pending row, SQL MIN and MAX yield null, so both bounds are null here.
        Long min = singleResult.get(colMin);
        Long max = singleResult.get(colMax);

        // For example, pending ids 40 through 950 give min 40 and max 950, plus the page size the
        // context resolves for this processor.
        return new MinMaxPagination(min, max, context.getProcessorPageSize(this, BATCH_SIZE));

    }

    @Override
    public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {

        // A new context is built for each call, so the updates queued below belong to this range
        // only.
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(this.sqlContext, this.reportEtlCachContext);
        // Maps a processing id to the exception that made its extraction fail. The finally block
        // hands this map to the service.
        Map<Long, Throwable> idsErrors = new HashMap<>();
        // Holds every id that completed a loop pass, whether it was extracted, skipped as
        // cancelled or failed with a per-record error. Each of these ids is marked processed
        // afterwards.
        List<Long> ids = new ArrayList<>();

        try {

            // The pending conditions are checked again inside the range, because the range only
            // bounds ids and may span rows of other types or rows already processed. The ORDER BY
            // applies to the subquery only, and the outer join adds no ordering of its own.
            ListSubQuery<Tuple> subQueryRelatorioProcessamento = new SQLSubQuery()
                    .from(tbRelatorioProcessamento)
                    .where(tbRelatorioProcessamento.coSeqRelatorioProcessamento.between(idMin, idMax)
                            .and(tbRelatorioProcessamento.tpDadoTransp.eq(tipoDadoTransp().getId())
                                    .and(tbRelatorioProcessamento.stProcessamento.eq(0))
                                    .and(tbRelatorioProcessamento.dsMensagemErro.isNull())))
                    .orderBy(tbRelatorioProcessamento.coSeqRelatorioProcessamento.asc())
                    .list(tbRelatorioProcessamento.coSeqRelatorioProcessamento.as("coSeqRelatorioProcessamento"),
                            tbRelatorioProcessamento.coDadoTransp.as("coDadoTransp"));

            // The alias sub_rp and both column names must match the as(...) labels in the
            // subquery. The outer query reaches the derived table's columns only through these
            // paths.
            SimplePath<Void> PATH_SUB_RP = Expressions.path(Void.class, "sub_rp");
            NumberPath<Long> PATH_SUB_RP_CO_SEQ = Expressions.numberPath(Long.class, PATH_SUB_RP, "coSeqRelatorioProcessamento");
            NumberPath<Long> PATH_SUB_RP_CO_DADO_TRANSP = Expressions.numberPath(Long.class, PATH_SUB_RP, "coDadoTransp");

            // This is an inner join, so a processing row whose coDadoTransp has no tbDadoTransp
            // row is not returned. Such a row is neither extracted nor marked processed.
            List<Tuple> result = this.sqlContext.newQuery()
                    .from(subQueryRelatorioProcessamento, PATH_SUB_RP)
                    .join(tbDadoTransp).on(PATH_SUB_RP_CO_DADO_TRANSP.eq(tbDadoTransp.coSeqDadoTransp))
                    .list(PATH_SUB_RP_CO_SEQ,
                            tbDadoTransp.imDadoSerializado,
                            tbDadoTransp.nuVersaoDadoSerializado,
                            tbDadoTransp.coUnicoDadoSerializado,
                            tbDadoTransp.stValidado,
                            tbDadoTransp.tpOrigemDadoTransp,
                            tbDadoTransp.tpDadoTransp,
                            tbDadoTransp.stCancelado);

            for (Tuple tuple : result) {

                Long coSeqRelatorioProcessamento = tuple.get(PATH_SUB_RP_CO_SEQ);
                String coUnicoDadoSerializado = tuple.get(tbDadoTransp.coUnicoDadoSerializado);

                TransportProcessorRequestDto request = new TransportProcessorRequestDto();
                request.setDadoSerializado(tuple.get(QTbDadoTransp.tbDadoTransp.imDadoSerializado));
                request.setTipoDadoTransp(tuple.get(QTbDadoTransp.tbDadoTransp.tpDadoTransp));
                request.setTpOrigemDadoTransp(tuple.get(QTbDadoTransp.tbDadoTransp.tpOrigemDadoTransp));
                request.setVersion(tuple.get(QTbDadoTransp.tbDadoTransp.nuVersaoDadoSerializado));
                // isTrue converts the stored validation flag into the boolean the request takes.
                request.setValidado(isTrue(tuple.get(QTbDadoTransp.tbDadoTransp.stValidado)));
                request.setUuidDadoTransp(coUnicoDadoSerializado);
                try {

                    // Cancelled transports are not extracted, yet they still reach ids.add below.
                    // They are therefore marked processed without producing report data.
                    if (isFalse(tuple.get(tbDadoTransp.stCancelado))) {
                        this.extract(reportEtlContext, request);
                    }

                } catch (ETLRolbackException e) {
                    // The first matching catch wins, so an ETLRolbackException from extract always
                    // aborts the whole range. The cache is cleared before rethrowing with the
                    // record's uuid.
                    reportEtlContext.clearCache();
                    throw new ETLRolbackException(
                            "Erro inesperado ao extrair transport with uuid - " + coUnicoDadoSerializado, e);
                } catch (ETLException e) {
                    // Per-record failures are recorded, and the loop moves on. Nothing returns
                    // here, so the id is still added to ids. For example, record 12 failing with
                    // ETLException goes to markProcessedWithError and also gets stProcessamento 1
                    // later.
                    idsErrors.put(coSeqRelatorioProcessamento, e);
                    log.warn(e.getMessage());
                } catch (TransportValidationException e) {
                    // Validation failures are recorded without logging.
                    idsErrors.put(coSeqRelatorioProcessamento, e);
                } catch (Thrift2DtoConversionException e) {
                    idsErrors.put(coSeqRelatorioProcessamento, e);
                    log.error(e.getMessage(), e);
                } catch (TransportVersionNotSupportedException e) {
                    idsErrors.put(coSeqRelatorioProcessamento, e);
                    log.error(e.getMessage(), e);
                } catch (QueryException e) {
                    // A database error aborts the range as a rollback instead of being charged to
                    // a single record.
                    reportEtlContext.clearCache();
                    throw new ETLRolbackException(
                            "Erro inesperado ao extrair transport with uuid - " + coUnicoDadoSerializado, e);
                } catch (Exception e) {
                    reportEtlContext.clearCache();
                    // An unexpected error is recorded before rethrowing, so the finally block
                    // still reports this record while the range aborts.
                    idsErrors.put(coSeqRelatorioProcessamento, e);
                    throw new ETLRolbackException(
                            "Erro inesperado ao extrair transport with uuid - " + coUnicoDadoSerializado, e);
                }

                ids.add(coSeqRelatorioProcessamento);
            }

        } finally {
            // The finally block runs both after a full pass and when a rollback propagates, so
            // failures collected before an abort are still handed to the service.
            if (!idsErrors.isEmpty()) {
                this.relatorioProcessamentoService.markProcessedWithError(idsErrors);
            }
        }


        // Reached only when the loop finishes. Each id gets an update that sets stProcessamento to
        // 1 and dtProcessamento to the current time, conditioned on that id alone.
        for (Long coSeqRelatorioProcessamento : ids) {
            UpdateRecord updateRecord = new UpdateRecord(tbRelatorioProcessamento);
            updateRecord.set(tbRelatorioProcessamento.stProcessamento, 1);
            // The timestamp is taken once per record, so ids in one range can carry slightly
            // different times.
            updateRecord.set(tbRelatorioProcessamento.dtProcessamento, new Timestamp(System.currentTimeMillis()));
            updateRecord.addCondition(tbRelatorioProcessamento.coSeqRelatorioProcessamento.eq(coSeqRelatorioProcessamento));

            // Updates are only queued here; nothing reaches the database until flush.
            reportEtlContext.updateBatch(updateRecord);
        }

        try {

            reportEtlContext.flush();

        } catch (Exception ex) {

            // As in the rollback paths, the cache is cleared before the same exception is
            // rethrown.
            reportEtlContext.clearCache();

            throw ex;
        }


        // Every path that completes returns true; failures leave through exceptions instead.
        return true;
    }

    /**
     * Called once per non-cancelled row, with the context shared across the range. Throwing
     * ETLRolbackException, or any exception not caught by name in process, aborts the range. The
     * other declared checked types only flag that one record.
     */
    public abstract void extract(ReportEtlContext reportEtlContext, TransportProcessorRequestDto request)
            throws TransportValidationException, Thrift2DtoConversionException, ETLException,
            TransportVersionNotSupportedException;

    /**
     * Both pages and process filter on this type's id. The ranges from pages match the rows
     * process reads only while this returns the same value on each call.
     */
    public abstract TipoDadoTranspEnum tipoDadoTransp();

}
