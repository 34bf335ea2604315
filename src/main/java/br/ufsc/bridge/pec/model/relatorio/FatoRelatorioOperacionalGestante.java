/*
 * Maps TB_FAT_RELATORIO_OPERACIONAL_GESTANTE rows by key, each linked lazily to a FatoCidadaoPec.
 */
package br.ufsc.bridge.pec.model.relatorio;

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

@Entity
@Table(name = "TB_FAT_RELATORIO_OPERACIONAL_GESTANTE")
@Getter
@Setter
public class FatoRelatorioOperacionalGestante implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_FAT_RELATORIO_OPERACIONAL_GESTANTE")
	private Long id;

	/**
	 * Lazy link, so the citizen row is read only when the getter's result is first used.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FATO_CIDADAO_PEC")
	private FatoCidadaoPec fatoCidadaoPec;

}
