/*
 * Maps only the key of a TB_ESTAGIO row, so that other entities can reference it through this id.
 */
package br.ufsc.bridge.pec.model.estagio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_ESTAGIO")
@Getter
@Setter
public class Estagio implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared; the id must be set before persisting.
	 */
	@Id
	@Column(name = "CO_SEQ_ESTAGIO")
	private Long id;

}
