/*
 * JPA entity for TB_LOCAL_APLICACAO_VACINACAO. It maps a key and a name column to id and nome,
 * with Lombok accessors.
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
@Table(name = "TB_LOCAL_APLICACAO_VACINACAO")
@Getter
@Setter
public class LocalAplicacaoVacinacao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_LOCAL_APLICACAO_VACINACAO")
	private Long id;

	/**
	 * The name is a plain String mapped to NO_LOCAL_APLICACAO_VACINACAO, with no length or
	 * nullability declared here.
	 */
	@Column(name = "NO_LOCAL_APLICACAO_VACINACAO")
	private String nome;

}
