/*
 * JPA entity for one participant's record in a collective activity. It references the activity and
 * the citizen, and holds height, weight and a flag for a changed evaluation.
 */
package br.ufsc.bridge.pec.model.atividadecoletiva;

import br.ufsc.bridge.pec.model.cidadao.Cidadao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_ATIVIDADE_COLETIVA_REGISTRO_PARTICIPANTE")
@Getter
@Setter
public class AtividadeColetivaRegistroParticipante implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_ATIVIDADE_COLETIVA_REGISTRO_PARTICIPANTE")
	private Long id;

	@Column(name = "NU_ALTURA")
	private Double altura;

	/**
	 * Lazy, so the activity loads only on first access, and that access needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ATIVIDADE_COLETIVA")
	private AtividadeColetiva atividadeColetiva;

	/**
	 * Also lazy; touching the citizen's fields outside a session cannot load them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CIDADAO")
	private Cidadao cidadao;

	@Column(name = "NU_PESO")
	private Double peso;

	/**
	 * The column holds 0 or 1, which Hibernate maps to false or true.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_AVALIACAO_ALTERADA")
	private Boolean stAvaliacaoAlterada;

}
