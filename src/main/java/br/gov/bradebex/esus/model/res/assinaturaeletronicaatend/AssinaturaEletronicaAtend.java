/*
 * Maps one electronic signature per AtendimentoProfissional onto the
 * TB_ASSINATURA_ELETRONICA_ATEND table through JPA field annotations. Each row holds the signed
 * file bytes, the signing timestamp and a StatusAssinatura. The persistence provider fills id from
 * a database sequence on insert, and the other fields are set through plain setters before saving.
 */
package br.gov.bradebex.esus.model.res.assinaturaeletronicaatend;

import br.gov.bradebex.esus.model.res.AtendimentoProfissional;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TB_ASSINATURA_ELETRONICA_ATEND")
public class AssinaturaEletronicaAtend implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Used as both the generator name and the sequence name, so the two annotations on id point at
	 * the same database sequence.
	 */
	private static final String SEQUENCE_NAME = "SQ_TBASSEATEND_COSEQASSEATEND";
	
	/**
	 * allocationSize 1 makes each insert take its own next value from the database sequence, with
	 * no block of values reserved in memory.
	 */
	@Id
	@SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_ASSINATURA_ELETRO_ATEND")
	private Long id;
	
	/**
	 * Lazy fetch loads the attendance only when it is first used, which needs an open persistence
	 * context; the join matches CO_ATEND_PROF against CO_SEQ_ATEND_PROF.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ATEND_PROF", referencedColumnName = "CO_SEQ_ATEND_PROF")
	private AtendimentoProfissional atendimentoProfissional;
	
	@Column(name = "BL_ARQUIVO_ASSINADO")
	private byte[] blArquivo;
	
	/**
	 * TIMESTAMP keeps both the date and the time of the signature, not just the day.
	 */
	@Column(name = "DT_ASSINATURA")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dtAssinatura;
	
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ST_ASSINATURA", referencedColumnName = "CO_STATUS_ASSINATURA")
	private StatusAssinatura stAssinatura;

	/**
	 * JPA builds the entity through this no-argument constructor when it reads rows.
	 */
	public AssinaturaEletronicaAtend() {
		super();
	}

	public Long getId() {
		return id;
	}

	public AtendimentoProfissional getAtendimentoProfissional() {
		return atendimentoProfissional;
	}

	/**
	 * Returns the stored array itself, so writing into it changes the entity's state.
	 */
	public byte[] getBlArquivo() {
		return blArquivo;
	}

	public Date getDtAssinatura() {
		return dtAssinatura;
	}

	public StatusAssinatura getStAssinatura() {
		return stAssinatura;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setAtendimentoProfissional(AtendimentoProfissional atendimentoProfissional) {
		this.atendimentoProfissional = atendimentoProfissional;
	}

	public void setBlArquivo(byte[] blArquivo) {
		this.blArquivo = blArquivo;
	}

	public void setDtAssinatura(Date dtAssinatura) {
		this.dtAssinatura = dtAssinatura;
	}

	public void setStAssinatura(StatusAssinatura stAssinatura) {
		this.stAssinatura = stAssinatura;
	}

}
