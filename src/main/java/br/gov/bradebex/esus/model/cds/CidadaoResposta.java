/*
 * JPA entity for TB_CIDADAO_RESPOSTA holding its key and a lazy many-to-one link to
 * CdsCadastroIndividual through CO_CDS_CAD_INDIVIDUAL.
 */
package br.gov.bradebex.esus.model.cds;

import br.gov.bradebex.esus.model.cds.cadastroindividual.CdsCadastroIndividual;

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
 * Envers records each change in TL_CIDADAO_RESPOSTA; NOT_AUDITED means a revision stores only the
 * foreign key of CdsCadastroIndividual, and reading it back loads that entity's current state.
 */
@Entity
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@AuditTable(value = "TL_CIDADAO_RESPOSTA")
@Table(name = "TB_CIDADAO_RESPOSTA")
@Getter
@Setter
public class CidadaoResposta implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CIDADAO_RESPOSTA")
	private Long id;

	/**
	 * LAZY loads the registration on first access, which needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CDS_CAD_INDIVIDUAL")
	private CdsCadastroIndividual cdsCadastroIndividual;

}
