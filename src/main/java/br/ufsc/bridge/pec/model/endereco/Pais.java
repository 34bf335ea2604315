/*
 * Maps only the key of a TB_PAIS row, which is enough for other entities to reference it by id.
 */
package br.ufsc.bridge.pec.model.endereco;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_PAIS")
@Getter
@Setter
public class Pais implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is assigned, not generated, so it must be set before persisting.
	 */
	@Id
	@Column(name = "CO_SEQ_PAIS")
	private Long id;

}
