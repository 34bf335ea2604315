package br.ufsc.bridge.pec.model.arquivo;

/**
 * State of a report stored as a temporary file: saved as PROCESSANDO before the report is
 * generated, then PRONTO with its content, or ERRO when generation failed.
 */
public enum ArquivoTemporarioStatusEnum {

	PROCESSANDO
	, PRONTO
	, ERRO

}
