/*
 * Immutable value with generated equals, hashCode and toString, so two states with the same status
 * and message compare equal.
 */
package br.ufsc.bridge.pec.backend.integration.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Where the import of a zip of received batches stands, with its message.
 */
@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class ImportacaoZipState {

	private final StatusImportacaoZip status;
	private final String mensagem;

	public enum StatusImportacaoZip {
		SEM_RESULTADO, EM_ANDAMENTO, CONCLUIDO, ERRO
	}
}
