/*
 * Lombok bean filled with an id, name and identificador for each dose result; renaming a field
 * must be mirrored in the metamodel's strings.
 */
package br.gov.bradebex.esus.dose;

import br.ufsc.bridge.metafy.Metafy;

import lombok.Getter;
import lombok.Setter;

/**
 * One immunobiological dose offered for selection. The property names are repeated as strings in MDoseSearchDTO.
 */
@Metafy
@Getter
@Setter
public class DoseSearchDTO {

	private Long id;
	private String nome;
	private String identificador;
}
