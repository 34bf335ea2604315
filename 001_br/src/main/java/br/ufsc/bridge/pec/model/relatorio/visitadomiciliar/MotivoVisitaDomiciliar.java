package br.ufsc.bridge.pec.model.relatorio.visitadomiciliar;

import br.gov.bradebex.esus.model.cds.visitadomiciliar.CdsVisitaDomicMotivo;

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
@Table(name = "TB_MOTIVO_VISITA_DOMICILIAR")
@Getter
@Setter
public class MotivoVisitaDomiciliar implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_MOTIVO_VISITA_DOMICILIAR")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CDS_VISITA_DOM_MOTIVO")
	private CdsVisitaDomicMotivo cdsVisitaDomicMotivo;

}
