/*
 * Each constant pairs a fixed id with the label shown. getEnumById, the method marked with
 * GetDbEnumById, maps a stored id back to its constant by scanning all values.
 */
package br.ufsc.bridge.pec.backend.integration.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

/**
 * Conditions present ("condições avaliadas") of the home-care and eligibility forms. Ids follow
 * the order of the form, which is also the order of the condition flags in the facts.
 */
public enum SituacaoPresenteDbEnum implements EnumDescription, EnumId<Long> {

	/**
	 * Ids run from 1 to 24 with no gaps. Reusing or renumbering an id would change what already
	 * stored rows read back as through getEnumById.
	 */
	ACAMADO(1L, "Acamado"),
	DOMICILIADO(2L, "Domiciliado"),
	ULCERAS_FERIDAS(3L, "Úlceras / Feridas (grau III ou IV)"),
	ACOMPANHAMENTO_NUTRICIONAL(4L, "Acompanhamento nutricional"),
	USO_SNG(5L, "Uso de sonda nasogástrica - SNG"),
	USO_SNE(6L, "Uso de sonda nasoenteral - SNE"),
	USO_GASTRONOMIA(7L, "Uso de gastrostomia"),
	USO_COLOSTOMIA(8L, "Uso de colostomia"),
	USO_CISTOSTOMIA(9L, "Uso de cistostomia"),
	USO_SVD(10L, "Uso de sonda vesical de demora - SVD"),
	ACOMPANHAMENTO_PRE_OPERATORIO(11L, "Acompanhamento pré-operatório"),
	ACOMPANHAMENTO_POS_OPERATORIO(12L, "Acompanhamento pós-operatório"),
	ADAPTACAO_USO_ORTESE_PROTESE(13L, "Adaptação ao uso de órtese / prótese"),
	REABILITACAO_DOMICILIAR(14L, "Reabilitação domiciliar"),
	CUIDADOS_PALIATIVOS_ONCOLOGICOS(15L, "Cuidados paliativos oncológicos"),
	CUIDADOS_PALIATIVOS_NAO_ONCOLOGICOS(16L, "Cuidados paliativos não oncológicos"),
	OXIGENOTERAPIA_DOMICILIAR(17L, "Oxigenoterapia domiciliar"),
	USO_TRAQUEOSTOMIA(18L, "Uso de traqueostomia"),
	USO_ASPIRADOR_VIAS_AEREAS(19L, "Uso de aspirador de vias aéreas para higiene brônquica"),
	SUPORTE_VENTILATORIO_CPAP(20L, "Suporte ventilatório não invasivo - CPAP"),
	SUPORTE_VENTILATORIO_BIPAP(21L, "Suporte ventilatório não invasivo - BiPAP"),
	DIALISE_PERITONIAL(22L, "Diálise peritonial"),
	PARACENTESE(23L, "Paracentese"),
	MEDICACAO_PARENTERAL(24L, "Medicação parenteral");

	private final Long id;
	private final String descricao;

	SituacaoPresenteDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	/**
	 * Returns null for a null id or an id with no constant.
	 */
	@GetDbEnumById
	public static SituacaoPresenteDbEnum getEnumById(final Long id) {
		// Linear scan over the 24 values on each call; the ids are unique, so at most one constant
		// matches.
		for (SituacaoPresenteDbEnum dbEnum : values()) {
			// equals is called on the constant's id, which is never null, and not on the argument,
			// so a null argument compares false instead of throwing. For example, getEnumById(7L)
			// gives USO_GASTRONOMIA.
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
