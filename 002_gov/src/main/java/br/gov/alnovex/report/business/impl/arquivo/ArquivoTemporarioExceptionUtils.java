package br.gov.alnovex.report.business.impl.arquivo;

import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioStatusEnum;

/**
 * The status a temporary file takes when its report failed.
 */
public class ArquivoTemporarioExceptionUtils {

	/** Every failure, a validation one included, leaves the file as ERRO, the only failure status. */
	public static ArquivoTemporarioStatusEnum exceptionToStatus(Exception e) {
		return ArquivoTemporarioStatusEnum.ERRO;
	}
}
