/*
 * Records an error tied to a household in TB_TERRITORIO_DOMICILIO_ERRO. Each row holds a message
 * text and an origin, linked lazily to CdsDomicilio, with keys from a dedicated sequence.
 */
package br.ufsc.bridge.pec.model.territorio;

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
@Table(name = "TB_TERRITORIO_DOMICILIO_ERRO")
@Getter
@Setter
public class TerritorioDomicilioErro implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_TERRDOMERRO_COSEQTERRDOMERRO";

	/**
	 * Each insert takes one sequence value because allocationSize is 1, so no values are reserved
	 * in memory ahead of use.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_TERRITORIO_DOMIC_ERRO")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CDS_DOMICILIO")
	private CdsDomicilio domicilio;

	/**
	 * Shares CO_CDS_DOMICILIO with the association above but is neither inserted nor updated. It
	 * reads the key without loading the household and stays stale after domicilio changes until
	 * reload.
	 */
	@Column(name = "CO_CDS_DOMICILIO", insertable = false, updatable = false)
	private Long domicilioId;

	@Column(name = "DS_MENSAGEM_ERRO")
	private String mensagemErro;

	@Column(name = "DS_ORIGEM")
	private String origem;

}
