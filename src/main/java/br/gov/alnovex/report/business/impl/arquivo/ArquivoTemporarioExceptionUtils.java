/*
 * Maps a report failure to a temporary-file status: the three ETL validation exceptions each get
 * their own status and every other exception becomes ERRO.
 */
package br.gov.alnovex.report.business.impl.arquivo;

import br.gov.alnovex.report.business.api.etl.ETLNaoProcessadoException;
import br.gov.alnovex.report.business.api.etl.ETLProcessamentoEmAndamentoException;
import br.gov.alnovex.report.business.api.etl.ETLRelatorioSemDadosException;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioStatusEnum;

/**
 * The status a temporary file takes when its report failed.
 */
public class ArquivoTemporarioExceptionUtils {

	/** Each validation failure has its own status, so a caller can tell it from ERRO. */
	public static ArquivoTemporarioStatusEnum exceptionToStatus(Exception e) {
		// Checks run in order, so an exception that matches several of these types takes the first
		// status it matches.
		if (e instanceof ETLRelatorioSemDadosException) {
			return ArquivoTemporarioStatusEnum.SEM_DADOS;
		}
		if (e instanceof ETLProcessamentoEmAndamentoException) {
			return ArquivoTemporarioStatusEnum.PROCESSAMENTO_EM_ANDAMENTO;
		}
		if (e instanceof ETLNaoProcessadoException) {
			return ArquivoTemporarioStatusEnum.NAO_PROCESSADO;
		}
		// Reached for any other exception and also for null, since instanceof is false for null;
		// an IOException, for example, ends here.
		return ArquivoTemporarioStatusEnum.ERRO;
	}
}
