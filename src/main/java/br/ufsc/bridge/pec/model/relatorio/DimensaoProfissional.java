/*
 * Maps TB_DIM_PROFISSIONAL by its key alone, the target of lazy CO_DIMENSAO_PROFISSIONAL joins
 * from FatoSolicitacaoOci and FatoAtividadeColetivaParticipante.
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
@Table(name = "TB_DIM_PROFISSIONAL")
@Getter
@Setter
public class DimensaoProfissional implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_DIM_PROFISSIONAL")
	private Long id;

}
