/*
 * Maps TB_CLASSIFICACAO_PRIORIDADE_CUIDADO to a JPA entity with only its primary key, with Lombok
 * accessors.
 */
package br.gov.bradebex.esus.model.res.cuidadocompartilhado;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CLASSIFICACAO_PRIORIDADE_CUIDADO")
@Getter
@Setter
public class ClassificacaoPrioridadeCuidado implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id has no generation strategy, so it is assigned before persisting.
	 */
	@Id
	@Column(name = "CO_SEQ_CLASSIFICACAO_PRIORIDADE_CUIDADO")
	private Long id;

}
