/*
 * JPA entity for TB_CDS_DOMICILIO_RESPOSTA with its key and a lazily fetched many-to-one link to
 * CdsCadastroDomiciliar, mapped the same way as CdsCadastroDomFamilia.
 */
package br.gov.bradebex.esus.model.cds.cadastrodomiciliar;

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

import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

/**
 * Audited into TL_CDS_DOMICILIO_RESPOSTA; the parent CdsCadastroDomiciliar is left out of
 * auditing, so revisions keep only its key.
 */
@Entity
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@AuditTable(value = "TL_CDS_DOMICILIO_RESPOSTA")
@Table(name = "TB_CDS_DOMICILIO_RESPOSTA")
@Getter
@Setter
public class CdsDomicilioResposta implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CDS_DOMICILIO_RESPOSTA")
	private Long id;

	/**
	 * Loaded on first access, so reading it after the session closes fails.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CDS_CAD_DOMICILIAR")
	private CdsCadastroDomiciliar cdsCadastroDomiciliar;

}
