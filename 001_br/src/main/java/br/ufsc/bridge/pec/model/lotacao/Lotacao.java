package br.ufsc.bridge.pec.model.lotacao;

import br.ufsc.bridge.pec.model.papel.AtorPapel;
import br.ufsc.bridge.pec.model.profissional.Profissional;
import br.ufsc.bridge.pec.model.unidadesaude.UnidadeSaude;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_LOTACAO")
@PrimaryKeyJoinColumn(name = "CO_ATOR_PAPEL")
@Getter
@Setter
public class Lotacao extends AtorPapel {

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_PROF")
	private Profissional profissional;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_UNIDADE_SAUDE")
	private UnidadeSaude unidadeSaude;

}
