/*
 * JPA entity for TB_RACA_COR carrying just its primary key, read and written through Lombok.
 */
package br.ufsc.bridge.pec.model.common;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_RACA_COR")
@Getter
@Setter
public class RacaCor implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generation strategy is declared, so the caller supplies this id before saving.
	 */
	@Id
	@Column(name = "CO_SEQ_RACA_COR")
	private Long id;

}
