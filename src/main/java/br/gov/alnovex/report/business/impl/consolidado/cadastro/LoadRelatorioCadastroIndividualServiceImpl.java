/*
 * Builds the consolidated territory-situation report from individual registration data in three
 * forms: a single-period PDF, a historical-series PDF, and a zipped CSV. Each public method
 * refuses to start while the job manager reports its key as running. It then records a temporary
 * file as processing, produces the bytes through a private synchronous method, and stores them as
 * ready. In `finally` it reports the outcome to the job manager and the file notifier and
 * unregisters from both. The synchronous methods share one sequence: assert the
 * consolidated-processing lock, load data, verify the records, then render.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import br.gov.alnovex.report.business.api.arquivo.ArquivoTemporarioService;
import br.gov.alnovex.report.business.api.consolidado.LoadRelatorioCadastroIndividualService;
import br.gov.alnovex.report.business.api.consolidado.RelatoriosConsolidadosAsyncKey;
import br.gov.alnovex.report.business.api.consolidado.RelatoriosConsolidadosAsyncMessage;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLValidacaoException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.AsyncReport;
import br.gov.alnovex.report.business.impl.arquivo.ArquivoTemporarioExceptionUtils;
import br.gov.alnovex.report.business.impl.arquivo.ArquivoTemporarioNotifierService;
import br.gov.alnovex.report.business.impl.consolidado.cadastro.historico.LoadRelatorioCadastroIndividualHistoricoServiceImpl;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.async.AsyncJobManager;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;
import br.ufsc.bridge.pec.backend.report.repository.JasperCacheGenerator;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporario;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioFormatoEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioStatusEnum;
import br.ufsc.bridge.report.JasperGeneratorBuilder;
import br.ufsc.bridge.report.api.ReportFilterGender;
import br.ufsc.bridge.report.exception.JasperReportException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.ejb.AsyncResult;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Consolidado do Cadastro Individual
 * 
 */
@Service
public class LoadRelatorioCadastroIndividualServiceImpl implements LoadRelatorioCadastroIndividualService {
	
	private static final Logger log = LoggerFactory.getLogger(LoadRelatorioCadastroIndividualServiceImpl.class);
	
	/**
	 * Used only in the messages of the `JobAlreadyStartedException` thrown by the three public
	 * methods.
	 */
	private static final String JOB_NAME = "gerarRelatorioConsolidado";
	
	/**
	 * Loads data for the single-period PDF, and its `verificarRegistros` checks the loaded data in
	 * all three synchronous methods.
	 */
	@Inject
	private QueryRelatorioCadastroIndividual queryRelatorioCadastroIndividual;
	
	/**
	 * Loads data for the historical PDF and for the CSV; the result has the same
	 * `QueryRelatorioCadastroIndividual.DTO` type as the single-period query.
	 */
	@Inject
	private LoadRelatorioCadastroIndividualHistoricoServiceImpl queryHistorico;
		
	/**
	 * Provides the lock assertion that each synchronous method calls first, and the processing
	 * date printed on every report.
	 */
	@Inject
	private ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;
	
	@Autowired
	private JasperCacheGenerator jasperCacheGenerator;
	
	/**
	 * Tracks running jobs by key: checked before each run, then notified with the result and
	 * unregistered in each `finally`.
	 */
	@Inject
	private AsyncJobManager jobManager;
	
	@Autowired
	private ArquivoTemporarioService arquivoService;
	
	/**
	 * Pushes status changes for a report key and identifier; each job notifies after creation,
	 * after completion and in `finally`, then unregisters the key.
	 */
	@Autowired
	private ArquivoTemporarioNotifierService arquivoTemporarioNotifierService;
	
	private boolean isRunning(RelatoriosConsolidadosAsyncKey key) {
        return jobManager.isRunning(key);
    }
	
	/**
	 * Produces the single-period PDF under the identifier RELATORIO_SITUACAO_TERRITORIO. It
	 * returns TRUE whether generation succeeded or failed; the actual outcome travels in the
	 * message passed to `jobManager.notify`.
	 */
	@Override
	@AsyncReport
	public Future<Boolean> getRelatorioCadastro(RelatorioConsolidadoForm seletor, RelatoriosConsolidadosAsyncKey asyncKey) throws JobAlreadyStartedException {
		
		// The check sits outside the `try`, so a rejected call throws without running the
		// `finally`. It leaves the job that already holds this key registered and un-notified.
		if(isRunning(asyncKey))
			throw new JobAlreadyStartedException("Processo bloqueado (já existe 1 processo em execução): "+JOB_NAME);
		
		RelatoriosConsolidadosAsyncMessage result = null;
		
		ArquivoTemporario arquivoTemporario = null;

		try {
			
			// The record is saved as processing before the long generation step, so the first
			// notification lets clients see the pending file.
			arquivoTemporario = arquivoService.saveArquivoTemporarioAsProcessando( asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO ,ArquivoTemporarioFormatoEnum.PDF);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO);
			
			// Can throw `ETLException` from the lock assertion, the loading, the record check or
			// the Jasper rendering.
			byte[] report = getRelatorioCadastroSync(seletor);

			// Stores the bytes and marks the record PRONTO before building the result, so the file
			// is ready when the job manager is notified.
			arquivoService.updateArquivoTemporarioAndStatus(arquivoTemporario.getId(),report,ArquivoTemporarioStatusEnum.PRONTO);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO);
			
			
			result = new RelatoriosConsolidadosAsyncMessage(report);
			result.setCsv(asyncKey.getCsv());
		} catch (ETLValidacaoException e) {
			log.debug(e.getMessage(), e);
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioExceptionUtils.exceptionToStatus(e));
			result = new RelatoriosConsolidadosAsyncMessage(e);
		} catch (Exception e) {
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioStatusEnum.ERRO);
			log.error(e.getMessage(), e);
			result = new RelatoriosConsolidadosAsyncMessage(e);
		} finally {
			// Notifies before unregistering, so a new request with this key passes `isRunning`
			// only after the result was delivered. `result` stays null only when a `Throwable`
			// that is not an `Exception` escaped.
			jobManager.notify(asyncKey, result);
			jobManager.unregisterJob(asyncKey);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO);
			arquivoTemporarioNotifierService.unregisterJob(asyncKey.getKeyRelatorioConsolidado());
			
			log.debug("gerarRelatorioConsolidado desregistrado.");
		}
		
		return new AsyncResult<Boolean>(Boolean.TRUE);
	}

	/**
	 * Same flow as `getRelatorioCadastro`, but under the identifier
	 * RELATORIO_SITUACAO_TERRITORIO_SERIE_HIST, with generation through
	 * `getRelatorioCadastroHistoricoSync`.
	 */
	@Override
	@AsyncReport
	public Future<Boolean> getRelatorioCadastroHistorico(RelatorioConsolidadoForm seletor, RelatoriosConsolidadosAsyncKey asyncKey) throws JobAlreadyStartedException {
		
		if(isRunning(asyncKey))
			throw new JobAlreadyStartedException("Processo bloqueado (já existe 1 processo em execução): "+JOB_NAME);
		
		RelatoriosConsolidadosAsyncMessage result = null;
		
		ArquivoTemporario arquivoTemporario = null;
		
		try {
			
			arquivoTemporario = arquivoService.saveArquivoTemporarioAsProcessando(asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO_SERIE_HIST,ArquivoTemporarioFormatoEnum.PDF);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO_SERIE_HIST);
			
			byte[] report = getRelatorioCadastroHistoricoSync(seletor);

			arquivoService.updateArquivoTemporarioAndStatus(arquivoTemporario.getId(),report,ArquivoTemporarioStatusEnum.PRONTO);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO_SERIE_HIST);
			
			result = new RelatoriosConsolidadosAsyncMessage(report);
			result.setCsv(asyncKey.getCsv());
		} catch (ETLValidacaoException e) {
			log.debug(e.getMessage(), e);
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioExceptionUtils.exceptionToStatus(e));
			result = new RelatoriosConsolidadosAsyncMessage(e);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioStatusEnum.ERRO);
			result = new RelatoriosConsolidadosAsyncMessage(e);
		} finally {
			jobManager.notify(asyncKey, result);
			jobManager.unregisterJob(asyncKey);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO_SERIE_HIST);
			arquivoTemporarioNotifierService.unregisterJob(asyncKey.getKeyRelatorioConsolidado());
			
			log.debug("gerarRelatorioConsolidado desregistrado.");
		}
		
		return new AsyncResult<Boolean>(Boolean.TRUE);
	}



	/**
	 * Produces the CSV report, packed in a ZIP archive, with the same job and notification flow as
	 * the PDF methods.
	 */
	@Override
	@AsyncReport
	public Future<Boolean> getRelatorioCadastroCsv( RelatorioConsolidadoForm seletor, RelatoriosConsolidadosAsyncKey asyncKey) throws JobAlreadyStartedException {
		
		if(isRunning(asyncKey))
			throw new JobAlreadyStartedException("Processo bloqueado (já existe 1 processo em execução): "+JOB_NAME);
		
		RelatoriosConsolidadosAsyncMessage result = null;
		
		ArquivoTemporario arquivoTemporario = null;
		
		// TIPO_RELATORIO_EXTRATO maps to RELATORIO_SITUACAO_TERRITORIO; any other value, including
		// null, maps to the historical identifier. This runs before the `try`, so `seletor` must
		// be non-null, and the same identifier is reused in the `finally` notifications.
		ArquivoTemporarioIdentificadorEnum identificadorEnum = RelatorioConsolidadoForm.TIPO_RELATORIO_EXTRATO.equals(seletor.getTipoRelatorio()) ? ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO 
				: ArquivoTemporarioIdentificadorEnum.RELATORIO_SITUACAO_TERRITORIO_SERIE_HIST;
		
		try {
			
			// The record's format is CSV, but the bytes stored later are the ZIP archive built by
			// `getRelatorioCadastroCsvSync`.
			arquivoTemporario = arquivoService.saveArquivoTemporarioAsProcessando(asyncKey.getKeyRelatorioConsolidado(), identificadorEnum,ArquivoTemporarioFormatoEnum.CSV);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), identificadorEnum);
			
			byte[] report = getRelatorioCadastroCsvSync(seletor );

			arquivoService.updateArquivoTemporarioAndStatus(arquivoTemporario.getId(),report,ArquivoTemporarioStatusEnum.PRONTO);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), identificadorEnum);
			
			
			result = new RelatoriosConsolidadosAsyncMessage(report);
			result.setCsv(asyncKey.getCsv());
		} catch (ETLValidacaoException e) {
			log.debug(e.getMessage(), e);
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioExceptionUtils.exceptionToStatus(e));
			result = new RelatoriosConsolidadosAsyncMessage(e);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioStatusEnum.ERRO);
			result = new RelatoriosConsolidadosAsyncMessage(e);
		} finally {
			jobManager.notify(asyncKey, result);
			jobManager.unregisterJob(asyncKey);
			arquivoTemporarioNotifierService.notifyUpdate(asyncKey.getKeyRelatorioConsolidado(), identificadorEnum);
			arquivoTemporarioNotifierService.unregisterJob(asyncKey.getKeyRelatorioConsolidado());
			
			log.debug("gerarRelatorioConsolidado desregistrado.");
		}
		
		return new AsyncResult<Boolean>(Boolean.TRUE);
	}
	
	/**
	 * Renders the single-period PDF. It takes the processing date from the lock assertion, loads
	 * through `queryRelatorioCadastroIndividual`, and verifies the data before building the Jasper
	 * template.
	 */
	private byte[] getRelatorioCadastroSync(RelatorioConsolidadoForm seletor) throws ETLException {
		
		// Called before any loading, so if it throws `ETLException` no query runs.
		DadosProcessamentoRelatorioDTO processamentoRelatorioDTO = reportEtlDadosProcessamentoService
				.assertLockProcessamentoConsolidados();
		
		QueryRelatorioCadastroIndividual.DTO loadHistorico = queryRelatorioCadastroIndividual.load(seletor);
		// Runs on the loaded data before rendering; any exception it raises reaches the callers'
		// catch blocks.
		queryRelatorioCadastroIndividual.verificarRegistros(loadHistorico);
		// The Competência text zero-pads the month. For example, `mesInicial` 3 yields "03/"
		// followed by `anoInicial`, while 11 yields "11/".
		JasperGeneratorBuilder jasperGeneratorBuilder = JasperGeneratorBuilder
				.create("/jasper/consolidadocadastro/relatorio_cadastro_consolidado").filter(seletor)
				.parametro("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao())
				.parametro("MENSAGEM_EQUIPES_VINCULADAS", "O resultado pode contemplar informações de equipes vinculadas.")
				.customFilter("INE", seletor.getDescricaoEquipe(), 2, ReportFilterGender.MASC)
				.customFilter("Competência", ((seletor.getMesInicial() < 10) ? "0" + seletor.getMesInicial() : seletor.getMesInicial()) + "/" + seletor.getAnoInicial(), 0);
		
		// Without a municipality id, a "Municipio" filter entry is added with a null value and the
		// number 1, instead of one taken from the form.
		if (seletor.getIdMunicipio() == null) {
			jasperGeneratorBuilder.customFilter("Municipio", null, 1, ReportFilterGender.MASC);
		}
		
		// Same as the municipality case, for the health-unit filter with the feminine gender.
		if (seletor.getIdUnidadeSaude() == null) {
			jasperGeneratorBuilder.customFilter("Unidade de saúde", null, 1, ReportFilterGender.FEM);
		}

		// Jasper failures are rewrapped as `ETLException`, so callers see one checked exception
		// type from this method.
		try {
			return jasperCacheGenerator.generate(
					jasperGeneratorBuilder.titulo("RELATÓRIO CONSOLIDADO DA SITUAÇÃO DO TERRITÓRIO").dataObject(loadHistorico));
		} catch (JasperReportException e) {
			throw new ETLException(e.getMessage(), e);
		}
	}
	
	/**
	 * Differs from `getRelatorioCadastroSync` in three ways. It loads through `queryHistorico`,
	 * labels the team filter "Equipe", and prints a month range.
	 */
	private byte[] getRelatorioCadastroHistoricoSync(RelatorioConsolidadoForm seletor) throws ETLException {
		
		DadosProcessamentoRelatorioDTO processamentoRelatorioDTO = reportEtlDadosProcessamentoService
				.assertLockProcessamentoConsolidados();
		
		QueryRelatorioCadastroIndividual.DTO loadHistorico = queryHistorico.load(seletor);
		queryRelatorioCadastroIndividual.verificarRegistros(loadHistorico);
		
		// Competência spans both ends, each zero-padded. For example, start month 3 and end month
		// 12 give "03/" + `anoInicial` + " à 12/" + `anoFinal`.
		JasperGeneratorBuilder jasperGeneratorBuilder = JasperGeneratorBuilder
				.create("/jasper/consolidadocadastro/relatorio_cadastro_consolidado_historico").filter(seletor)
				.parametro("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao())
				.parametro("MENSAGEM_EQUIPES_VINCULADAS", "O resultado pode contemplar informações de equipes vinculadas.")
				.customFilter("Equipe",seletor.getDescricaoEquipe(), 2, ReportFilterGender.MASC)
				.customFilter("Competência",
						((seletor.getMesInicial() < 10) ? "0" + seletor.getMesInicial() : seletor.getMesInicial())
								+ "/" + seletor.getAnoInicial() + " à "
								+ ((seletor.getMesFinal() < 10) ? "0" + seletor.getMesFinal() : seletor.getMesFinal())
								+ "/" + seletor.getAnoFinal(),
						0);
		
		if (seletor.getIdMunicipio() == null) {
			jasperGeneratorBuilder.customFilter("Municipio", null, 1, ReportFilterGender.MASC);
		}
		
		if (seletor.getIdUnidadeSaude() == null) {
			jasperGeneratorBuilder.customFilter("Unidade de saúde", null, 1, ReportFilterGender.FEM);
		}
		
		try {
			return jasperCacheGenerator.generate(jasperGeneratorBuilder
					.titulo("RELATÓRIO CONSOLIDADO DA SITUAÇÃO DO TERRITÓRIO - SÉRIE HISTÓRICA")
					.dataObject(loadHistorico));
		} catch (JasperReportException e) {
			throw new ETLException(e.getMessage(), e);
		}
	}
	
	/**
	 * Loads through `queryHistorico` whatever `tipoRelatorio` is, and uses the same record check
	 * as the PDF methods. It then wraps the generated CSV as the single entry of a ZIP archive.
	 */
	private byte[] getRelatorioCadastroCsvSync(RelatorioConsolidadoForm seletor) throws ETLException {
		
		DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = reportEtlDadosProcessamentoService
				.assertLockProcessamentoConsolidados();
		
		QueryRelatorioCadastroIndividual.DTO loadHistorico = queryHistorico.load(seletor);
		queryRelatorioCadastroIndividual.verificarRegistros(loadHistorico);
 
		try {
			final RelatorioCadastroIndividualCsv csvGenerator = new RelatorioCadastroIndividualCsv();
			csvGenerator.setMensagemVinculacaoEquipe("O resultado pode contemplar informações de equipes vinculadas.");
			csvGenerator.setSeletor(seletor);
			csvGenerator.setData(loadHistorico);
			csvGenerator.setDataProcessamento(dadosProcessamentoRelatorioDTO.getDataProcessamentoProducao());
			// Needs `getUserData()` and its `getUsuario()` to be non-null, or a
			// `NullPointerException` reaches the caller's generic catch.
			csvGenerator.setUsuario(seletor.getUserData().getUsuario().getNome());
			// The CSV bytes are fully built in memory before any ZIP output begins.
			byte[] generateCsv = csvGenerator.generateCsv();

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ZipOutputStream zipOutputStream = new ZipOutputStream(baos);
			// Add ZIP entry to output stream.
			ZipEntry zipEntry = new ZipEntry("relatorio.csv");
			// Every call writes the archive with this one fixed entry name.
			zipOutputStream.putNextEntry(zipEntry);
			zipOutputStream.write(generateCsv);
			// Closing finishes the entry and writes the archive's trailing directory into `baos`.
			// Reading `baos` before this would give an incomplete ZIP.
			zipOutputStream.close();

			// These bytes are what the caller stores as the temporary file and places in the
			// result message.
			return baos.toByteArray();
		} catch (IOException e) {
			throw new ETLException(e.getMessage(), e);
		}
	}

	
}
