/*
 * Lombok bean holding the id, name and identificador of one strategy result; renaming a field also
 * requires renaming its string in the metamodel.
 */
package br.gov.bradebex.esus.estrategia;

import br.ufsc.bridge.metafy.Metafy;

import lombok.Getter;
import lombok.Setter;

/**
 * One vaccination strategy offered for selection. The property names are repeated as strings in MEstrategiaSearchDTO.
 */
@Metafy
@Getter
@Setter
public class EstrategiaSearchDTO {

	private Long id;
	private String nome;
	private String identificador;
}
