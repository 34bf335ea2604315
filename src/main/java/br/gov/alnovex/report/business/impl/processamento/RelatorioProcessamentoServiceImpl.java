/*
 * Records the outcome of report processing rows in tbRelatorioProcessamento: success sets
 * stProcessamento to 1, failure sets it to 0 with a shortened error message, and both stamp
 * dtProcessamento with the current time. Failures are written either one at a time or as a batch
 * through a ReportEtlContext, and two methods request a new transaction for them. Marking reports
 * for reprocessing is refused while the ETL job runs.
 */
package br.gov.alnovex.report.business.impl.processamento;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento.tbRelatorioProcessamento;

import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncService;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.stages.RelatorioTruncateTablesServiceImpl;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;
import br.gov.bradebex.esus.sql.SQLContext;

import com.performer.util.StringUtils;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
@Local({RelatorioProcessamentoService.class})
public class RelatorioProcessamentoServiceImpl implements RelatorioProcessamentoService {
	
	@Inject
	SQLContext sqlContext;
	
	@Inject
    ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	private RelatorioProcessamentoAsyncService asyncService;
	
	@Inject
	private RelatorioTruncateTablesServiceImpl relatorioTruncateTablesService;
	
	@Inject
	private ReportEtlDadosProcessamentoService dadosService;
	
	@Override
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void markProcessedWithError(Map<Long, Throwable> idsErrors) {
		// A fresh context per call receives one update per map entry and is flushed once after the
		// loop.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		
		for(Map.Entry<Long, Throwable> entry: idsErrors.entrySet()) {
			Long relatorioProcessamentoId = entry.getKey();
			// The stored text comes from getMessage, which can be null for some throwables.
			String mensagemErro = entry.getValue().getMessage();
			final UpdateRecord record = new UpdateRecord(tbRelatorioProcessamento);
			
			record.set(tbRelatorioProcessamento.dtProcessamento,
					new Timestamp(System.currentTimeMillis()));
			
			record.set(tbRelatorioProcessamento.stProcessamento, 0);
			// Error text is passed through truncateWords with a limit of 900 and a "..." suffix
			// before it is stored.
			record.set(tbRelatorioProcessamento.dsMensagemErro,
					StringUtils.truncateWords(mensagemErro, 900, "..."));
			
			record.addCondition(tbRelatorioProcessamento.coSeqRelatorioProcessamento.eq(relatorioProcessamentoId));
			
			reportEtlContext.updateBatch(record);
		}
		reportEtlContext.flush();
	}
	
	// Runs the single-row update under a new transaction; calling markProcessedWithError directly
	// uses the caller's transaction instead.
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public void newTransactionMarkProcessedWithError(Long relatorioProcessamentoId, String mensagemErro) {
		markProcessedWithError(relatorioProcessamentoId, mensagemErro);
	}
	
	// Executes one UPDATE right away, matching the row by its sequence id; an id with no row
	// updates nothing.
	public void markProcessedWithError(Long relatorioProcessamentoId, String mensagemErro) {
		sqlContext.update(tbRelatorioProcessamento)
			.set(tbRelatorioProcessamento.dtProcessamento, new Timestamp(System.currentTimeMillis()))
			.set(tbRelatorioProcessamento.stProcessamento, 0)//falso 
			.set(tbRelatorioProcessamento.dsMensagemErro, StringUtils.truncateWords(mensagemErro, 900, "..."))
			.where(tbRelatorioProcessamento.coSeqRelatorioProcessamento.eq(relatorioProcessamentoId))
			.execute();
	}

	// Marks the one row whose id is coProcessamentoPagina unless that id is also in
	// coSeqWithErros; with id 10 and errors {10, 11} nothing changes, with errors {11} row 10 is
	// marked.
	public void markProcessedCorrectly(Long coProcessamentoPagina, Collection<Long> coSeqWithErros) {
		sqlContext.update(tbRelatorioProcessamento)
	        .set(tbRelatorioProcessamento.stProcessamento, 1)//verdadeiro
			.set(tbRelatorioProcessamento.dtProcessamento, new Timestamp(System.currentTimeMillis()))
			.where(tbRelatorioProcessamento.coSeqRelatorioProcessamento.eq(coProcessamentoPagina)
			.and(tbRelatorioProcessamento.coSeqRelatorioProcessamento.notIn(coSeqWithErros)))
			.execute();
	}
	
	// Marks every row whose id is in the collection in one UPDATE, all with the same timestamp.
	public void markProcessedCorrectly(Collection<Long> coSeqRelatorioProcessamentos) {
		sqlContext.update(tbRelatorioProcessamento)
			.set(tbRelatorioProcessamento.stProcessamento, 1)//verdadeiro
			.set(tbRelatorioProcessamento.dtProcessamento, new Timestamp(System.currentTimeMillis()))
			.where(tbRelatorioProcessamento.coSeqRelatorioProcessamento.in(coSeqRelatorioProcessamentos))
			.execute();
	}

	// Marking is delegated to the data service only while no ETL run is active; during a run the
	// caller gets JobAlreadyStartedException and nothing is changed.
	public void marcarRelatoriosParaReprocessamento(Long atorPapelId) throws JobAlreadyStartedException {
		if (!asyncService.isRunning()){
			dadosService.marcarRelatoriosParaReprocessamento(atorPapelId);
		} else {
			throw new JobAlreadyStartedException();
		}
	}
}
