/*
 * Maps TB_MOTIVO_VISITA_DOMICILIAR by its CO_SEQ_MOTIVO_VISITA_DOMICILIAR key only;
 * FatoVisitaDomiciliar reaches it through a lazy many-to-one.
 */
package br.ufsc.bridge.pec.model.relatorio.visitadomiciliar;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_MOTIVO_VISITA_DOMICILIAR")
@Getter
@Setter
public class MotivoVisitaDomiciliar implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so a new row needs its key set by the caller.
	 */
	@Id
	@Column(name = "CO_SEQ_MOTIVO_VISITA_DOMICILIAR")
	private Long id;

}
