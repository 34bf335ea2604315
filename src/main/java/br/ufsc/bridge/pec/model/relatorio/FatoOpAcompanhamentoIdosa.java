/*
 * Maps TB_FAT_OP_ACOMPANHAMENTO_IDOSA rows, each linked to a FatoCidadaoPec and carrying the date
 * of the last multi evaluation.
 */
package br.ufsc.bridge.pec.model.relatorio;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_FAT_OP_ACOMPANHAMENTO_IDOSA")
@Getter
@Setter
public class FatoOpAcompanhamentoIdosa implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_FAT_OP_ACOMP_IDOSA")
	private Long id;

	/**
	 * TIMESTAMP keeps both date and time of day in the java.util.Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ULTIMA_AVAL_MULTI")
	private Date dtUltimaAvalMulti;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FATO_CIDADAO_PEC")
	private FatoCidadaoPec fatoCidadaoPec;

	/**
	 * Second, read-only mapping of the same CO_FATO_CIDADAO_PEC column, so the citizen key can be
	 * read or filtered without initializing the lazy association; insertable and updatable false
	 * leave all writes to fatoCidadaoPec and avoid a duplicate column mapping.
	 */
	@Column(name = "CO_FATO_CIDADAO_PEC", insertable = false, updatable = false)
	private Long fatoCidadaoPecId;

}
