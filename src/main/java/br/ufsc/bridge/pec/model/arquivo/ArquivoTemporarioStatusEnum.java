/*
 * Six constants that carry no data; under the life cycle above, PROCESSANDO is the only state a
 * file leaves, and the other five are final outcomes.
 */
package br.ufsc.bridge.pec.model.arquivo;

/**
 * State of a report stored as a temporary file: saved as PROCESSANDO before the report is
 * generated, then PRONTO with its content, ERRO when generation failed, or one of the three
 * validation failures: no data for the period, the ETL running, or the ETL not run yet.
 */
public enum ArquivoTemporarioStatusEnum {

	PROCESSANDO
	, PRONTO
	, ERRO
	, SEM_DADOS
	, PROCESSAMENTO_EM_ANDAMENTO
	, NAO_PROCESSADO

}
