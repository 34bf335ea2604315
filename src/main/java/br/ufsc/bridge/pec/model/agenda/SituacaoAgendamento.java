/*
 * JPA entity mapping only the primary key of its table; Lombok supplies the getter and setter.
 */
package br.ufsc.bridge.pec.model.agenda;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_SITUACAO_AGENDAMENTO")
@Getter
@Setter
public class SituacaoAgendamento implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generation strategy is declared, so the id must be set before the entity is persisted.
	 */
	@Id
	@Column(name = "CO_SEQ_SITUACAO_AGENDAMENTO")
	private Long id;

}
