/*
 * Records an error tied to a citizen in TB_TERRITORIO_CIDADAO_ERRO. Each row holds a message and a
 * text origin, linked lazily to Cidadao, with keys drawn from its own sequence.
 */
package br.ufsc.bridge.pec.model.territorio;

import br.ufsc.bridge.pec.model.cidadao.Cidadao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_TERRITORIO_CIDADAO_ERRO")
@Getter
@Setter
public class TerritorioCidadaoErro implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_TERRCIDERRO_COSEQTERRCIDERRO";

	/**
	 * allocationSize 1 means every insert draws one value from the named sequence, so stored keys
	 * match sequence values one for one.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_TERRITORIO_CIDADAO_ERRO")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CIDADAO")
	private Cidadao cidadao;

	/**
	 * Read-only copy of CO_CIDADAO. Writes go only through cidadao, while this field exposes the
	 * key without initializing the lazy Cidadao.
	 */
	@Column(name = "CO_CIDADAO", insertable = false, updatable = false)
	private Long cidadaoId;

	@Column(name = "DS_MENSAGEM_ERRO")
	private String mensagemErro;

	@Column(name = "DS_ORIGEM")
	private String origem;

}
