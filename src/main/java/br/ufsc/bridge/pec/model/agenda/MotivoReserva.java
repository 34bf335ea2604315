/*
 * JPA entity that exposes only the primary key of its table, with Lombok accessors.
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
@Table(name = "TB_MOTIVO_RESERVA")
@Getter
@Setter
public class MotivoReserva implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so an id must be assigned before persisting.
	 */
	@Id
	@Column(name = "CO_SEQ_MOTIVO_RESERVA")
	private Long id;

}
