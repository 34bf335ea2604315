/*
 * An immutable pair of CPF and CNS strings, given together when the object is built.
 */
package br.gov.bradebex.esus;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A citizen's identifiers as the territory processing reads them.
 */
@Getter
@AllArgsConstructor
public class CidadaoForm {

	private final String cpf;
	private final String cns;
}
