/*
 * Maps TB_FAT_ATIVIDADE_COLETIVA by its key alone; FatoAtividadeColetivaParticipante rows point to
 * it through a lazy CO_FATO_ATIVIDADE_COLETIVA join.
 */
package br.ufsc.bridge.pec.model.relatorio;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_FAT_ATIVIDADE_COLETIVA")
@Getter
@Setter
public class FatoAtividadeColetiva implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_FAT_ATIVIDADE_COLETIVA")
	private Long id;

}
