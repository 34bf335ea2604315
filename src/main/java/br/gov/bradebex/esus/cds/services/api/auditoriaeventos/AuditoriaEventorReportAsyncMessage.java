/*
 * An immutable message built with its status and id together. The service sends INICIADO once the
 * file exists, then one final CONCLUIDO or ERRO. In ERRO the id is null when the file was never
 * created.
 */
package br.gov.bradebex.esus.cds.services.api.auditoriaeventos;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * How an audit events report process goes; the process is the report's temporary file
 * (tb_arquivo_temporario), whose id it carries.
 */
@Getter
@ToString
@AllArgsConstructor
public class AuditoriaEventorReportAsyncMessage {

	private final StatusProcessamentoAuditoria status;
	private final Long idAuditoriaProcesso;

	public enum StatusProcessamentoAuditoria {
		INICIADO, CONCLUIDO, ERRO
	}
}
