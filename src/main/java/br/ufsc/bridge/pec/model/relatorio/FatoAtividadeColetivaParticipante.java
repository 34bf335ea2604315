/*
 * Maps one row of TB_FAT_ATIVIDADE_COLETIVA_PARTICIPANTE, tying a participant record to its parent
 * FatoAtividadeColetiva, to a FatoCidadaoPec and to a set of dimension rows, each through its own
 * foreign-key column. Every association is lazy, so loading a row reads only the keys, and the
 * related entity is fetched on first access, which requires an open persistence context. Two
 * string columns hold identifiers of the source data and form.
 */
package br.ufsc.bridge.pec.model.relatorio;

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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_FAT_ATIVIDADE_COLETIVA_PARTICIPANTE")
@Getter
@Setter
public class FatoAtividadeColetivaParticipante implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_FAT_ATIVIDADE_COLETIVA_PARTICIPANTE")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_CBO")
	private DimensaoCbo dimensaoCbo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_EQUIPE")
	private DimensaoEquipe dimensaoEquipe;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_MUNICIPIO")
	private DimensaoMunicipio dimensaoMunicipio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_PROFISSIONAL")
	private DimensaoProfissional dimensaoProfissional;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_SEXO")
	private DimensaoSexo dimensaoSexo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TEMPO")
	private DimensaoTempo dimensaoTempo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_ATIVIDADE")
	private DimensaoTipoAtividade dimensaoTipoAtividade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_FICHA")
	private DimensaoTipoFicha dimensaoTipoFicha;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_ORIGEM")
	private DimensaoTipoOrigem dimensaoTipoOrigem;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_ORIGEM_DADO_TRANSP")
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TURNO")
	private DimensaoTurno dimensaoTurno;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_UNIDADE_SAUDE")
	private DimensaoUnidadeSaude dimensaoUnidadeSaude;

	/**
	 * Parent activity fact; as a many-to-one, many participant rows can share the same
	 * FatoAtividadeColetiva row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FATO_ATIVIDADE_COLETIVA")
	private FatoAtividadeColetiva fatoAtividadeColetiva;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FATO_CIDADAO_PEC")
	private FatoCidadaoPec fatoCidadaoPec;

	@Column(name = "NU_UUID_DADO_TRANSP")
	private String nuUuidDadoTransp;

	@Column(name = "NU_UUID_FICHA")
	private String nuUuidFicha;

	/**
	 * NumericBooleanType stores the flag as a number, 1 for true and 0 for false, rather than as a
	 * database boolean; a null Boolean stays null.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_AVALIACAO_ALTERADA")
	private Boolean stAvaliacaoAlterada;

}
