/*
 * Maps TB_FAT_SOLICITACAO_OCI, a fact row that links one citizen, professional, team, procedure
 * and other dimensions through lazy many-to-one joins, and also stores the citizen's CNS and CPF
 * as plain strings. Because all joins are lazy, a query that needs dimension data should
 * fetch-join it or run inside an open persistence context.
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

@Entity
@Table(name = "TB_FAT_SOLICITACAO_OCI")
@Getter
@Setter
public class FatoSolicitacaoOci implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_FAT_OCI")
	private Long id;

	/**
	 * Joins through CO_CIDADAO_PEC, not the CO_FATO_CIDADAO_PEC column the other fact entities use
	 * for FatoCidadaoPec.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_CIDADAO_PEC")
	private FatoCidadaoPec cidadaoPec;

	/**
	 * Stored in this row as plain strings, so the values are readable without loading cidadaoPec.
	 */
	@Column(name = "DS_CNS_CIDADAO")
	private String cnsCidadao;

	@Column(name = "DS_CPF_CIDADAO")
	private String cpfCidadao;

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
	@JoinColumn(name = "CO_DIMENSAO_PROCEDIMENTO")
	private DimensaoProcedimento dimensaoProcedimento;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_PROFISSIONAL")
	private DimensaoProfissional dimensaoProfissional;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TEMPO")
	private DimensaoTempo dimensaoTempo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TIPO_FICHA")
	private DimensaoTipoFicha dimensaoTipoFicha;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_TURNO")
	private DimensaoTurno dimensaoTurno;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIMENSAO_UNIDADE_SAUDE")
	private DimensaoUnidadeSaude dimensaoUnidadeSaude;

	/**
	 * Kept as strings.
	 */
	@Column(name = "DS_UUID_DADO_TRANSP")
	private String uuidDadoTransp;

	@Column(name = "DS_UUID_FICHA")
	private String uuidFicha;

}
