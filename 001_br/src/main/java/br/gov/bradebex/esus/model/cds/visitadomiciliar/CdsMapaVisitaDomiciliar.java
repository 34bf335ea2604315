package br.gov.bradebex.esus.model.cds.visitadomiciliar;

import br.ufsc.bridge.pec.model.unidadesaude.UnidadeSaude;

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
@Table(name = "TB_CDS_MAPA_VISITA_DOMICILIAR")
@Getter
@Setter
public class CdsMapaVisitaDomiciliar implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CDS_MAPA_VISITA_DOMICILIAR")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_UNIDADE_SAUDE")
	private UnidadeSaude unidadeSaude;

}
