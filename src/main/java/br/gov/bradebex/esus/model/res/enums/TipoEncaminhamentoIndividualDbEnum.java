/*
 * Enumerates individual-care outcomes, each a numeric id with a description, split into
 * disposition groups that callers fetch as fixed lists. Declaration order does not follow the ids,
 * so stored values are linked to constants by id and not by ordinal, through getEnumById's linear
 * scan. Every constant reports the same entity class and attribute names.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.Arrays;
import java.util.List;

public enum TipoEncaminhamentoIndividualDbEnum implements EnumDescription,
		RespostaFormularioEntityAssociable, EnumId<Long> {

	RETORNO_PARA_CONSULTA_AGENDADA(1L, "Retorno para consulta agendada"), 
	RETORNO_PARA_CUIDADO_CONTINUADO_PROGRAMADO(2L, "Retorno para cuidado continuado / programado"), 
	AGENDAMENTO_PARA_GRUPOS(12L, "Agendamento para grupos"), 
	AGENDAMENTO_PARA_EMULTI(14L, "Agendamento para eMulti"),
	ALTA_DO_EPISODIO(9L, "Alta do episódio"),
	
	AGENDAMENTO_PARA_NASF(3L, "Agendamento para NASF"),
	/**
	 * MANTER_EM_OBSERVACAO appears in none of the three list methods, so it is reachable only
	 * through values() or getEnumById.
	 */
	MANTER_EM_OBSERVACAO(13L, "Manter em observação"),
	ENCAMINHAMENTO_INTERNO_DO_DIA(11L, "Encaminhamento interno no dia"), 
	ENCAMINHAMENTO_PARA_SERVICO_ESPECIALIZADO(4L, "Encaminhamento para serviço especializado"), 
	ENCAMINHAMENTO_PARA_CAPS(5L, "Encaminhamento para CAPS"), 
	ENCAMINHAMENTO_PARA_INTERNACAO_HOSPITALAR(6L, "Encaminhamento para internação hospitalar"), 
	ENCAMINHAMENTO_PARA_URGENCIA(7L, "Encaminhamento para urgência"), 
	ENCAMINHAMENTO_PARA_SERVICAO_ATENCAO_DOMICILIAR123(8L, "Encaminhamento para serviço de atenção domiciliar"), 
	ENCAMINHAMENTO_INTERSETORIAL(10L, "Encaminhamento intersetorial"); 
	
	private final Long id;
	private final String descricao;

	/**
	 * Five dispositions in a fixed order; Arrays.asList yields a fixed-size list, so callers
	 * cannot add or remove entries.
	 */
	public static List<TipoEncaminhamentoIndividualDbEnum> getCondutas(){
		return Arrays.asList(RETORNO_PARA_CONSULTA_AGENDADA,
				RETORNO_PARA_CUIDADO_CONTINUADO_PROGRAMADO,
				AGENDAMENTO_PARA_GRUPOS,
				AGENDAMENTO_PARA_EMULTI,
				ALTA_DO_EPISODIO);
	}
	
	/**
	 * Same as getCondutas except that AGENDAMENTO_PARA_NASF (id 3) takes the fourth slot that
	 * AGENDAMENTO_PARA_EMULTI (id 14) holds there.
	 */
	public static List<TipoEncaminhamentoIndividualDbEnum> getCondutasV540(){
		return Arrays.asList(RETORNO_PARA_CONSULTA_AGENDADA,
				RETORNO_PARA_CUIDADO_CONTINUADO_PROGRAMADO,
				AGENDAMENTO_PARA_GRUPOS,
				AGENDAMENTO_PARA_NASF,
				ALTA_DO_EPISODIO);
	}
	
	public static List<TipoEncaminhamentoIndividualDbEnum> getEncaminhamentos(){
		return Arrays.asList(ENCAMINHAMENTO_INTERNO_DO_DIA,
				ENCAMINHAMENTO_PARA_SERVICO_ESPECIALIZADO,
				ENCAMINHAMENTO_PARA_CAPS,
				ENCAMINHAMENTO_PARA_INTERNACAO_HOSPITALAR,
				ENCAMINHAMENTO_PARA_URGENCIA,
				ENCAMINHAMENTO_PARA_SERVICAO_ATENCAO_DOMICILIAR123,
				ENCAMINHAMENTO_INTERSETORIAL);
	}
	
	public String getEntityClassName() {
		return "CdsConduta";
	}

	public String getEntityAttributeName() {
		return "tipoEncaminhamento";
	}

	/**
	 * Returns null for a null id or an id no constant carries; ids are unique, so the first match
	 * is the only one, e.g. 12L gives AGENDAMENTO_PARA_GRUPOS although it is declared third.
	 */
	@GetDbEnumById
	public static TipoEncaminhamentoIndividualDbEnum getEnumById(Long id) {
		if (id != null) {
			for (TipoEncaminhamentoIndividualDbEnum dbEnum : TipoEncaminhamentoIndividualDbEnum
					.values()) {
				if (dbEnum.getId().equals(id)) {
					return dbEnum;
				}
			}
		}
		return null;
	}

	public Long getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	private TipoEncaminhamentoIndividualDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

}
