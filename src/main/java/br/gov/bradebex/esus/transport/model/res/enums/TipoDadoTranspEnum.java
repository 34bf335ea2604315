/*
 * Enum of transport data types, each pairing an id taken from TipoDadoTransporteConstants with a
 * Portuguese description for display. getById goes from a stored id back to its constant by
 * scanning the constants in declaration order. getId and getDescricao serve the two interfaces the
 * enum implements.
 */
package br.gov.bradebex.esus.transport.model.res.enums;

import br.ufsc.bridge.pec.backend.transport.model.res.enums.TipoDadoTransporteConstants;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

/**
 * Transport type of a serialized form (TP_DADO_TRANSP of TB_DADO_TRANSP). The ids are those of
 * TipoDadoTransporteConstants; the form type dimension stores the id as text in nuIdentificador.
 */
public enum TipoDadoTranspEnum implements EnumDescription, EnumId<Long> {

	/**
	 * The ids must be distinct across constants; otherwise getById would always return the first
	 * one declared with that id.
	 */
	CDS_CADASTRO_INDIVIDUAL(TipoDadoTransporteConstants.CDS_CADASTRO_INDIVIDUAL, "Cadastro individual"),
	CDS_CADASTRO_DOMICILIAR(TipoDadoTransporteConstants.CDS_CADASTRO_DOMICILIAR, "Cadastro domiciliar e territorial"),
	CDS_FICHA_ATENDIMENTO_INDIVIDUAL(TipoDadoTransporteConstants.CDS_FICHA_ATENDIMENTO_INDIVIDUAL, "Ficha de atendimento individual"),
	CDS_FICHA_ATENDIMENTO_ODONTOLOGICO(TipoDadoTransporteConstants.CDS_FICHA_ATENDIMENTO_ODONTOLOGICO, "Ficha de atendimento odontológico"),
	CDS_FICHA_ATIVIDADE_COLETIVA(TipoDadoTransporteConstants.CDS_FICHA_ATIVIDADE_COLETIVA, "Ficha de atividade coletiva"),
	CDS_FICHA_PROCEDIMENTOS(TipoDadoTransporteConstants.CDS_FICHA_PROCEDIMENTOS, "Ficha de procedimentos"),
	CDS_FICHA_VISITA_DOMICILIAR(TipoDadoTransporteConstants.CDS_FICHA_VISITA_DOMICILIAR, "Ficha de visita domiciliar e territorial"),
	ESUS_PEC_ATENDIMENTO(TipoDadoTransporteConstants.ESUS_PEC_ATENDIMENTO, "Atendimento do PEC"),
	CDS_FICHA_ATENDIMENTO_DOMICILIAR(TipoDadoTransporteConstants.CDS_FICHA_ATENDIMENTO_DOMICILIAR, "Ficha de atendimento domiciliar"),
	CDS_FICHA_AVALIACAO_ELEGIBILIDADE(TipoDadoTransporteConstants.CDS_FICHA_AVALIACAO_ELEGIBILIDADE, "Ficha de avaliação de elegibilidade"),
	CDS_FICHA_CONSUMO_ALIMENTAR(TipoDadoTransporteConstants.CDS_FICHA_CONSUMO_ALIMENTAR, "Marcadores de consumo alimentar"),
	CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA(TipoDadoTransporteConstants.CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA, "Ficha complementar - Síndrome neurológica por Zika / Microcefalia"),
	CDS_FICHA_VACINACAO(TipoDadoTransporteConstants.CDS_FICHA_VACINACAO, "Ficha de vacinação"),
	ESUS_PEC_CUIDADO_COMPARTILHADO(TipoDadoTransporteConstants.ESUS_PEC_CUIDADO_COMPARTILHADO, "Cuidado compartilhado do PEC");

	/**
	 * Boxed id; Long.equals compares values, so any Long holding the same number finds the
	 * constant.
	 */
	private final Long id;
	private final String descricao;

	TipoDadoTranspEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	/**
	 * Returns null for a null id or an id with no constant.
	 */
	@GetDbEnumById
	public static TipoDadoTranspEnum getById(final Long id) {
		// Linear scan over values(), which builds a new array on every call; with 14 constants
		// that is at most 14 comparisons.
		for (TipoDadoTranspEnum dbEnum : values()) {
			// A null argument never matches, since equals(null) is false, so it falls through to
			// the null result.
			if (dbEnum.id.equals(id)) {
				return dbEnum;
			}
		}
		return null;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

}
