/*
 * JPA entity for TB_CDS_ATENDIMENTO_INDIVIDUAL_EXAMES with its key and a many-to-one link to
 * CdsAtendimento.
 */
package br.gov.bradebex.esus.model.cds.atendindividual;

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
@Table(name = "TB_CDS_ATENDIMENTO_INDIVIDUAL_EXAMES")
@Getter
@Setter
public class CdsAtendimentoIndividualExames implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CDS_ATENDIMENTO_INDIVIDUAL_EXAMES")
	private Long id;

	/**
	 * This side owns the foreign key CO_CDS_ATEND_INDIVIDUAL; the lazy fetch loads CdsAtendimento
	 * only on first access inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CDS_ATEND_INDIVIDUAL")
	private CdsAtendimento cdsAtendimento;

}
