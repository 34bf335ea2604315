/*
 * Enumerates dental-care outcomes and specialty referrals, each a numeric id with a description,
 * and groups them into fixed lists for callers. Three lists hold disposition variants that differ
 * in whether they carry the NASF entry, the eMulti entry or both, and a fourth holds the eleven
 * specialty referrals. getEnumById maps a stored id back to its constant by scanning values().
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.Arrays;
import java.util.List;

public enum TipoEncaminhamentoOdontoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long>{
	
	RETORNO_PARA_CONSULTA_AGENDADA(16L,"Retorno para consulta agendada"),
	AGENDAMENTO_P_OUTROS_PROFISSIONAIS_AB(12L,"Agendamento para outros profissionais AB"),
	AGENDAMENTO_P_EMULTI(18L,"Agendamento para eMulti"),
	AGENDAMENTO_P_GRUPOS(14L,"Agendamento para grupos"),
	ALTA_DO_EPISODIO(17L,"Alta do episódio"),
	TRATAMENTO_CONCLUIDO(15L,"Tratamento concluído"),
	
	AGENDAMENTO_P_NASF(13L,"Agendamento para NASF"),
	PACIENTES_COM_NECESSIDADES_ESPECIAIS(1L,"Atendimento a pacientes com necessidades especiais"),
	CIRURGIA_BMF(2L,"Cirurgia BMF"),
	ENDODONTIA(3L,"Endodontia"),
	ESTOMATOLOGIA(4L,"Estomatologia"),
	IMPLANTODONTIA(5L,"Implantodontia"),
	ODONTOPEDIATRIA(6L,"Odontopediatria"),
	ORTODONTIA_ORTOPEDIA(7L,"Ortodontia / Ortopedia"),
	PERIODONTIA(8L,"Periodontia"),
	PROTESE_DENTARIA(9L,"Prótese dentária"),
	RADIOLOGIA(10L,"Radiologia"),
	OUTROS(11L,"Outros"),

	/**
	 * NAO_SE_APLICA is in none of the lists, so only getEnumById or values() yields it.
	 */
	NAO_SE_APLICA(99L,	"Não se aplica");
	

	private final Long id;
	private final String descricao;

	/**
	 * Six dispositions with AGENDAMENTO_P_EMULTI (id 18) in third place; the list is fixed-size.
	 */
	public static List<TipoEncaminhamentoOdontoDbEnum> getConduta(){
		return Arrays.asList(RETORNO_PARA_CONSULTA_AGENDADA,
				AGENDAMENTO_P_OUTROS_PROFISSIONAIS_AB,
				AGENDAMENTO_P_EMULTI,
				AGENDAMENTO_P_GRUPOS,
				ALTA_DO_EPISODIO,
				TRATAMENTO_CONCLUIDO);
	}
	
	/**
	 * Like getConduta, but AGENDAMENTO_P_NASF (id 13) replaces AGENDAMENTO_P_EMULTI in third
	 * place.
	 */
	public static List<TipoEncaminhamentoOdontoDbEnum> getCondutaV540(){
		return Arrays.asList(RETORNO_PARA_CONSULTA_AGENDADA,
				AGENDAMENTO_P_OUTROS_PROFISSIONAIS_AB,
				AGENDAMENTO_P_NASF,
				AGENDAMENTO_P_GRUPOS,
				ALTA_DO_EPISODIO,
				TRATAMENTO_CONCLUIDO);
	}
	
	/**
	 * Superset of the two previous lists: seven entries with NASF before eMulti, so it holds both
	 * ids 13 and 18.
	 */
	public static List<TipoEncaminhamentoOdontoDbEnum> getCondutaEtl(){
		return Arrays.asList(RETORNO_PARA_CONSULTA_AGENDADA,
				AGENDAMENTO_P_OUTROS_PROFISSIONAIS_AB,
				AGENDAMENTO_P_NASF,
				AGENDAMENTO_P_EMULTI,
				AGENDAMENTO_P_GRUPOS,
				ALTA_DO_EPISODIO,
				TRATAMENTO_CONCLUIDO);
	}
		
	/**
	 * The specialty referrals, in id order 1 to 11.
	 */
	public static List<TipoEncaminhamentoOdontoDbEnum> getEncaminhamento(){
		return Arrays.asList(PACIENTES_COM_NECESSIDADES_ESPECIAIS,
				CIRURGIA_BMF,
				ENDODONTIA,
				ESTOMATOLOGIA,
				IMPLANTODONTIA,
				ODONTOPEDIATRIA,
				ORTODONTIA_ORTOPEDIA,
				PERIODONTIA,
				PROTESE_DENTARIA,
				RADIOLOGIA,
				OUTROS);
	}
	
	public String getEntityClassName() {
		return "TipoEncamOdonto";
	}

	public String getEntityAttributeName() {
		return "tipoEncaminhamento";
	}

	/**
	 * A null or unknown id returns null; ids are unique, so there is at most one match, e.g. 16L
	 * yields RETORNO_PARA_CONSULTA_AGENDADA, the first constant declared.
	 */
	@GetDbEnumById
	public static TipoEncaminhamentoOdontoDbEnum getEnumById(Long id) {
		if (id != null) {
			for (TipoEncaminhamentoOdontoDbEnum dbEnum : TipoEncaminhamentoOdontoDbEnum.values()) {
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

	private TipoEncaminhamentoOdontoDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

}
