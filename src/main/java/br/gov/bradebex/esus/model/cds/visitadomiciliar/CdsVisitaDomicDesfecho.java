/*
 * Maps TB_CDS_VISITA_DOMIC_DESFECHO to a JPA entity carrying only its primary key, with the getter
 * and setter from Lombok.
 */
package br.gov.bradebex.esus.model.cds.visitadomiciliar;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_CDS_VISITA_DOMIC_DESFECHO")
@Getter
@Setter
public class CdsVisitaDomicDesfecho implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CDS_VISITA_DOMIC_DESFECHO")
	private Long id;

}
