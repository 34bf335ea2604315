/*
 * Maps TB_CLASSIFICACAO_RISCO to a JPA entity with only its key, with the getter and setter from
 * Lombok.
 */
package br.gov.bradebex.esus.model.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CLASSIFICACAO_RISCO")
@Getter
@Setter
public class ClassificacaoRisco implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generation strategy is declared, so the caller supplies the id.
	 */
	@Id
	@Column(name = "CO_CLASSIFICACAO_RISCO")
	private Long id;

}
