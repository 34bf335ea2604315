/*
 * Lombok bean with the id, name and identificador of one immunobiological result; a field rename
 * must be repeated in its metamodel's strings.
 */
package br.gov.bradebex.esus.imunobiologico;

import br.ufsc.bridge.metafy.Metafy;

import lombok.Getter;
import lombok.Setter;

/**
 * One immunobiological offered for selection. The property names are repeated as strings in MImunobiologicoSearchDTO.
 */
@Metafy
@Getter
@Setter
public class ImunobiologicoSearchDTO {

	private Long id;
	private String nome;
	private String identificador;
}
