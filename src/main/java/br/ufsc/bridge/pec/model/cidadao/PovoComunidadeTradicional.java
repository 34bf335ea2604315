/*
 * Maps TB_POVO_COMUNIDADE_TRADICIONAL to an entity whose only state is its primary key, read and
 * written through Lombok accessors.
 */
package br.ufsc.bridge.pec.model.cidadao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_POVO_COMUNIDADE_TRADICIONAL")
@Getter
@Setter
public class PovoComunidadeTradicional implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generation strategy is declared, so this id must be set before the entity is saved.
	 */
	@Id
	@Column(name = "CO_SEQ_POVO_COMUNIDADE_TRADICIONAL")
	private Long id;

}
