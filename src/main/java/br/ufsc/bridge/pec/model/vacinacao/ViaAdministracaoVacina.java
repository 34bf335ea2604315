/*
 * JPA entity for TB_VIA_ADMINISTRACAO_VACINA. It maps the sequence key and the name column to id
 * and nome through Lombok accessors.
 */
package br.ufsc.bridge.pec.model.vacinacao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_VIA_ADMINISTRACAO_VACINA")
@Getter
@Setter
public class ViaAdministracaoVacina implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_VIA_ADMINISTRACAO_VACINA")
	private Long id;

	/**
	 * The nome field is read from NO_VIA_ADMINISTRACAO_VACINA, and no constraint is declared on
	 * it.
	 */
	@Column(name = "NO_VIA_ADMINISTRACAO_VACINA")
	private String nome;

}
