/*
 * Runs report generation for the per-form panels asynchronously and stores the result as a
 * temporary file. Both async entry points build the file identifier from the report type and hand
 * store a Report callback. store records the file as processing, runs the callback, then writes
 * the bytes or a failure status, always releasing the job at the end. downloadReportSync picks CSV
 * or PDF by quadro type, and both paths get their content from runQuadros, which finds the panel
 * by title and runs its selected quadro beans.
 */
package br.gov.alnovex.report.business.impl.relatorioficha;

import br.gov.alnovex.report.business.api.arquivo.ArquivoTemporarioService;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRelatorioSemDadosException;
import br.gov.alnovex.report.business.api.etl.ETLValidacaoException;
import br.gov.alnovex.report.business.api.relatoriofichas.PainelFichasQuadroService;
import br.gov.alnovex.report.business.api.relatoriofichas.message.RelatorioFichasAsyncKey;
import br.gov.alnovex.report.business.impl.AsyncReport;
import br.gov.alnovex.report.business.impl.arquivo.ArquivoTemporarioExceptionUtils;
import br.gov.alnovex.report.business.impl.arquivo.ArquivoTemporarioNotifierService;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.QuadrosWriterCsv;
import br.gov.alnovex.report.business.impl.producaoseriehistorica.RelatorioProducaoSerieHistoricaServiceImpl;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaSeletorBuilderDescricaoRelatorio;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.relatorios.ficha.RelatorioFichasDto;
import br.gov.bradebex.esus.async.AsyncJobManager;
import br.ufsc.bridge.pec.backend.report.repository.JasperCacheGenerator;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporario;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioFormatoEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioStatusEnum;
import br.ufsc.bridge.report.JasperGeneratorBuilder;
import br.ufsc.bridge.report.exception.JasperReportException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.ejb.AsyncResult;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * Builds a per-form report: the panel of the requested type runs its chosen quadros and their outputs
 * make the master PDF or the CSV, stored as a temporary file under the key (identifier RELATORIO_TYPE,
 * or RELATORIO_TYPE_SERIE_HIST for the time series).
 */
@Service
public class PainelFichasQuadroServiceImpl implements PainelFichasQuadroService {

	private static final Logger log = LoggerFactory.getLogger(PainelFichasQuadroServiceImpl.class);

	/**
	 * Classpath path of the Jasper master template that receives the quadro outputs as data.
	 */
	private static final String MASTER_REPORT = "/jasper/relatorioficha/relatorio_ficha_quadros";

	/**
	 * Every panel bean in the context; painel picks one by matching its title.
	 */
	@Inject
	private List<PainelFichasQuadrosConfig> paineis;

	/**
	 * Used to fetch each quadro bean by its class, so quadros are injected beans rather than new
	 * instances.
	 */
	@Inject
	private ApplicationContext applicationContext;

	@Inject
	private RelatorioFichaSeletorBuilderDescricaoRelatorio descricaoRelatorio;

	@Inject
	private RelatorioProducaoSerieHistoricaServiceImpl serieHistoricaService;

	@Inject
	private JasperCacheGenerator jasperCacheGenerator;

	@Inject
	private AsyncJobManager jobManager;

	@Inject
	private ArquivoTemporarioService arquivoService;

	@Inject
	private ArquivoTemporarioNotifierService notifierService;

	/**
	 * Lets store run either the panel report or the time series through the same flow.
	 */
	private interface Report {
		byte[] generate() throws ETLException;
	}

	@Override
	@AsyncReport
	public Future<Boolean> downloadReportAsync(RelatorioFichasDto dto, RelatorioFichasAsyncKey key) {
		// The identifier is looked up by name, so each report type needs a matching RELATORIO_
		// constant; a missing one throws here, before store saves any file or reaches its finally
		// block.
		store(key, ArquivoTemporarioIdentificadorEnum.valueOf("RELATORIO_" + dto.getType().name()), dto.getQuadroType(),
				() -> downloadReportSync(dto));
		// Always TRUE; the outcome is read from the stored file's status.
		return new AsyncResult<>(Boolean.TRUE);
	}

	@Override
	@AsyncReport
	public Future<Boolean> downloadReportSerieHistoricaAsync(RelatorioProducaoSerieHistoricaDto dto, RelatorioFichasAsyncKey key) {
		store(key, ArquivoTemporarioIdentificadorEnum.valueOf("RELATORIO_" + dto.getTypes().name() + "_SERIE_HIST"),
				dto.getQuadroType(), () -> serieHistoricaService.downloadReportSync(dto));
		return new AsyncResult<>(Boolean.TRUE);
	}

	/** The consolidated report's flow: the file is saved as processing, then filled or marked failed. */
	private void store(RelatorioFichasAsyncKey key, ArquivoTemporarioIdentificadorEnum identificador, QuadroType quadroType, Report report) {
		String chave = key.getKeyRelatorioFichas();
		ArquivoTemporario arquivoTemporario = null;
		try {
			// Only CSV_FILE is stored as CSV; every other quadro type is stored as PDF.
			arquivoTemporario = arquivoService.saveArquivoTemporarioAsProcessando(chave, identificador,
					QuadroType.CSV_FILE.equals(quadroType) ? ArquivoTemporarioFormatoEnum.CSV : ArquivoTemporarioFormatoEnum.PDF);
			// Notified right after saving so listeners see the file as processing before the slow
			// generation starts.
			notifierService.notifyUpdate(chave, identificador);

			// Generation runs synchronously on this thread, inside the async call.
			byte[] bytes = report.generate();

			arquivoService.updateArquivoTemporarioAndStatus(arquivoTemporario.getId(), bytes, ArquivoTemporarioStatusEnum.PRONTO);
		} catch (ETLValidacaoException e) {
			log.debug(e.getMessage(), e);
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioExceptionUtils.exceptionToStatus(e));
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			arquivoService.updateStatusArquivoTemporario(arquivoTemporario, ArquivoTemporarioStatusEnum.ERRO);
		} finally {
			// Runs on success and failure alike: the job is unregistered, listeners get the final
			// status, then the notifier's job entry is dropped.
			jobManager.unregisterJob(key);
			notifierService.notifyUpdate(chave, identificador);
			notifierService.unregisterJob(chave);
		}
	}

	private byte[] downloadReportSync(RelatorioFichasDto dto) throws ETLException {
		RelatorioFichaSeletor selectors = dto.getSelectors();
		String titulo = dto.getType().getName();
		try {
			// Both header builders check the ETL lock first, before any quadro runs.
			if (QuadroType.CSV_FILE.equals(dto.getQuadroType())) {
				Map<String, Object> parametros = descricaoRelatorio.buildParametrosCsv(titulo, selectors);
				List<QuadrosCsvParameters> quadros = new ArrayList<>();
				// Quadros run with the CSV_FILE type, so each output is taken as CSV parameters; a
				// cast failure reaches store's generic catch and marks the file ERRO.
				for (QuadrosOutParameters out : runQuadros(dto)) {
					quadros.add((QuadrosCsvParameters) out);
				}
				QuadrosWriterCsv writer = new QuadrosWriterCsv(parametros, quadros);
				descricaoRelatorio.builder(writer, selectors);
				writer.build();
				return writer.toByteArray();
			}
			// The PDF path: selectors and title go to the master template, and the quadro outputs
			// become its data.
			JasperGeneratorBuilder builder = JasperGeneratorBuilder.create(MASTER_REPORT).filter(selectors).titulo(titulo);
			descricaoRelatorio.builder(builder, selectors);
			return jasperCacheGenerator.generate(builder.data(runQuadros(dto)));
		} catch (JasperReportException | IOException e) {
			throw new ETLException(e.getMessage(), e);
		}
	}

	/**
	 * The outputs of the panel's quadros named in the selector by class name (all when it names none), in
	 * the panel's order, leaving out the empty ones; with none left (the production summary panel has no
	 * quadros: its report is the time series) the report has no data.
	 */
	@SuppressWarnings("unchecked")
	private List<QuadrosOutParameters> runQuadros(RelatorioFichasDto dto) throws ETLRelatorioSemDadosException {
		List<Class<? extends QuadroConfig<?, ?>>> classes = new ArrayList<>();
		// The panel fills the list with its quadro classes in its own order, which the outputs
		// keep.
		painel(dto.getType()).quadros(classes);

		List<QuadrosOutParameters> outs = new ArrayList<>();
		for (Class<? extends QuadroConfig<?, ?>> quadroClass : classes) {
			// A null selector list means every quadro; a non-null list keeps only listed class
			// names, so an empty one skips all and ends in the no-data exception.
			if (dto.getSelectors().getQuadros() != null && !dto.getSelectors().getQuadros().contains(quadroClass.getName())) {
				continue;
			}
			// The bean is fetched by class and cast unchecked so it accepts the generic data and
			// the selector.
			QuadroConfig<Object, RelatorioFichaSeletor> quadro = (QuadroConfig<Object, RelatorioFichaSeletor>) applicationContext.getBean(quadroClass);
			Collection<Object> data = quadro.loadData(dto.getSelectors());
			// A quadro with no data is skipped and produces no section.
			if (quadro.isEmpty(data)) {
				continue;
			}
			QuadrosOutParameters out = quadro.createOut(dto.getQuadroType(), data, dto.getSelectors());
			// A quadro may return no output for this quadro type; it is then left out.
			if (out != null) {
				outs.add(out);
			}
		}
		if (outs.isEmpty()) {
			throw new ETLRelatorioSemDadosException();
		}
		return outs;
	}

	private PainelFichasQuadrosConfig painel(PainelFichasQuadroTypes type) {
		// Linear search comparing panel titles with the type's name; the first match wins, and a
		// type without a panel throws IllegalArgumentException.
		for (PainelFichasQuadrosConfig painel : paineis) {
			if (painel.getTitle().equals(type.getName())) {
				return painel;
			}
		}
		throw new IllegalArgumentException("Nenhum painel para " + type);
	}
}
