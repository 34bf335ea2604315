package br.ufsc.bridge.pec.model.papel;

import br.ufsc.bridge.pec.model.endereco.Localidade;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_ADMINISTRADOR_MUNICIPAL")
@PrimaryKeyJoinColumn(name = "CO_ATOR_PAPEL")
@Getter
@Setter
public class AdministradorMunicipal extends AtorPapel {

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_LOCALIDADE")
	private Localidade municipio;

}
