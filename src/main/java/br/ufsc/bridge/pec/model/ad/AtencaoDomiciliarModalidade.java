/*
 * JPA entity that maps only the primary key of its table; Lombok generates the getter and setter.
 */
package br.ufsc.bridge.pec.model.ad;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_ATENCAO_DOMICILIAR_MODALIDADE")
@Getter
@Setter
public class AtencaoDomiciliarModalidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the id must be set before the entity is persisted.
	 */
	@Id
	@Column(name = "CO_SEQ_ATENCAO_DOMICILIAR_MODALIDADE")
	private Long id;

}
