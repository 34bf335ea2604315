/*
 * Defines the reasons for a home visit, each with a database id, and groups them for form rules.
 * Ids are not in declaration order, so getDbEnumById scans every constant. The group methods
 * instead slice values() by ordinal position, and the comments above the constants give those
 * ordinal ranges. Two further lists build on this: the reasons returned by
 * getMotivosInvalidosQuandoComercial and its ids, and a hand-written id list in
 * getIdsMotivosEspecificosSexoObrigatorio.
 */
package br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MotivoVisitaDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {
	
	// Tipo da visita: 0 a 1
	CADASTRAMENTO_ATUALIZACAO(1L, "Cadastramento / Atualização"),
	/**
	 * Declared second, so its ordinal is 1 and it belongs to the getTipoVisita slice even though
	 * its id is 29.
	 */
	VISITA_PERIODICA(29L, "Visita periódica"),
	
	// Busca Ativa: 2 a 5
	CONSULTA(2L, "Consulta"),
	EXAME(3L, "Exame"),
	VACINA(4L, "Vacina"),
	CONDICIONALIDADES_BOLSA_FAMILIA(30L, "Condicionalidades do Bolsa Família"),

	// Acompanhamento: 6 a 28
	GESTANTE(5L, "Gestante"),
	PUERPERA(6L, "Puérpera"),
	RECEMNASCIDO(7L, "Recém-nascido"),
	CRIANCA(8L, "Criança"),
	DESNUTRICAO(9L, "Pessoa com desnutrição"),
	REABILITACAO_DEFICIENCIA(10L, "Pessoa em reabilitação ou com deficiência"),
	HIPERTENSAO(11L, "Pessoa com hipertensão"),
	DIABETES(12L, "Pessoa com diabetes"),
	ASMA(13L, "Pessoa com asma"),
	DPOC_ENFISEMA(14L, "Pessoa com DPOC / enfisema"),
	CANCER(15L, "Pessoa com câncer"),
	OUTRASDOENCASCRONICAS(16L, "Pessoa com outras doenças crônicas"),
	HANSENIASE(17L, "Pessoa com hanseníase"),
	TUBERCULOSE(18L, "Pessoa com tuberculose"),
	SINTOMATICOS_RESPIRATORIOS(32L, "Sintomáticos respiratórios"),
	TABAGISTA(33L, "Tabagista"),
	DOMICILIADOS_ACAMADOS(19L, "Domiciliados / Acamados"),
	VULNERABILIDADE_SOCIAL(20L, "Condições de vulnerabilidade social"),
	/**
	 * Shares its description with CONDICIONALIDADES_BOLSA_FAMILIA but has id 21 and sits in the
	 * acompanhamento slice instead of busca ativa.
	 */
	BOLSA_FAMILIA(21L, "Condicionalidades do Bolsa Família"),
	SAUDE_MENTAL(22L, "Saúde mental"),
	USUARIO_ALCOOL(23L, "Usuário de álcool"),
	USUARIO_OUTRAS_DROGAS(24L, "Usuário de outras drogas"),
	PESSOA_IDOSA(38L, "Pessoa idosa"),
	
	// Controle Ambiental / Vetorial: 29 a 32
	ACAO_EDUCATIVA(34L, "Ação educativa"),
	IMOVEL_COM_FOCO(35L, "Imóvel com foco"),
	ACAO_MECANICA(36L, "Ação mecânica"),
	TRATAMENTO_FOCAL(37L, "Tratamento focal"),
	
	EGRESSO_INTERNACAO(25L, "Egresso de internação"),
	CONVITE_ATIVIDADES_CAMPANHA(27L, "Convite para atividades coletivas / campanha de saúde"),
	ORIENTACAO_PREVENCAO(31L, "Orientação / Prevenção"),
	OUTROS(28L, "Outros"),
	
	/**
	 * Ordinal 37 lies past the end of every slice, so no group method returns it.
	 */
	CONTROLE_AMBIENTES_VETORES(26L, "Controle ambiental / vetorial");

	private Long id;
	private String descricao;
	
	@GetDbEnumById
	public static MotivoVisitaDbEnum getDbEnumById(final Long id) {
		if(id != null) {
			for(MotivoVisitaDbEnum dbEnum : MotivoVisitaDbEnum.values()) {
				if(dbEnum.getId().equals(id)) {
					return dbEnum;
				}
			}
		}
		
		return null;
	}
	
	public static List<MotivoVisitaDbEnum> getTipoVisita() {
		// Slice bounds are ordinals, not ids: subList(0, 2) yields CADASTRAMENTO_ATUALIZACAO and
		// VISITA_PERIODICA. Inserting or reordering constants shifts every group. The result is a
		// fixed-size view, so add or remove throws UnsupportedOperationException.
		return Arrays.asList(values()).subList(0, 2);
	}

	public static List<MotivoVisitaDbEnum> getBuscaAtiva() {
		return Arrays.asList(values()).subList(2, 6);
	}

	public static List<MotivoVisitaDbEnum> getAcompanhamento() {
		// Ordinals 6 to 28, GESTANTE through PESSOA_IDOSA, for 23 reasons.
		return Arrays.asList(values()).subList(6, 29);
	}

	public static List<MotivoVisitaDbEnum> getControleAmbientalVetorial() {
		return Arrays.asList(values()).subList(29, 33);
	}

	public static List<MotivoVisitaDbEnum> getMotivoVisita() {
		// Ordinals 33 to 36: EGRESSO_INTERNACAO, CONVITE_ATIVIDADES_CAMPANHA, ORIENTACAO_PREVENCAO
		// and OUTROS.
		return Arrays.asList(values()).subList(33, 37);
	}
	
	public static List<MotivoVisitaDbEnum> getMotivosInvalidosQuandoComercial() {
		// A new ArrayList is needed because the slices are fixed-size. The result holds 4 + 23 + 2
		// = 29 reasons: the slices in order, followed by the two extras.
		final List<MotivoVisitaDbEnum> values = new ArrayList<>();
		values.addAll(getBuscaAtiva());
		values.addAll(getAcompanhamento());
		values.add(EGRESSO_INTERNACAO);
		values.add(VISITA_PERIODICA);

		return values;
	}
	
	public static List<Long> getIdsMotivosInvalidosQuandoComercial() {
		final List<Long> ids = new ArrayList<Long>();
		// Ids come out in the same order, starting 2, 3, 4, 30 from the busca ativa slice.
		for(MotivoVisitaDbEnum motivoEnum : getMotivosInvalidosQuandoComercial()) {
			ids.add(motivoEnum.getId());
		}
		
		return ids;
	}
	
	public static List<Long> getIdsMotivosEspecificosSexoObrigatorio() {
		// Built from explicit constants rather than slices, and wrapped in a new ArrayList so
		// callers may modify it. It holds the busca ativa and acompanhamento reasons plus
		// EGRESSO_INTERNACAO and ORIENTACAO_PREVENCAO, for 29 ids.
		final List<Long> ids = new ArrayList<Long>(Arrays.asList(
				CONSULTA.getId(), 
				EXAME.getId(), 
				VACINA.getId(), 
				CONDICIONALIDADES_BOLSA_FAMILIA.getId(), 
				GESTANTE.getId(), 
				PUERPERA.getId(), 
				RECEMNASCIDO.getId(), 
				CRIANCA.getId(), 
				DESNUTRICAO.getId(), 
				REABILITACAO_DEFICIENCIA.getId(), 
				HIPERTENSAO.getId(), 
				DIABETES.getId(), 
				ASMA.getId(), 
				DPOC_ENFISEMA.getId(), 
				CANCER.getId(), 
				OUTRASDOENCASCRONICAS.getId(), 
				HANSENIASE.getId(), 
				TUBERCULOSE.getId(), 
				SINTOMATICOS_RESPIRATORIOS.getId(), 
				TABAGISTA.getId(), 
				DOMICILIADOS_ACAMADOS.getId(), 
				VULNERABILIDADE_SOCIAL.getId(), 
				BOLSA_FAMILIA.getId(), 
				SAUDE_MENTAL.getId(), 
				USUARIO_ALCOOL.getId(), 
				USUARIO_OUTRAS_DROGAS.getId(), 
				PESSOA_IDOSA.getId(), 
				EGRESSO_INTERNACAO.getId(), 
				ORIENTACAO_PREVENCAO.getId()));
		
		return ids;
	}
	
	@Override
	public String getEntityClassName() {
		return "CdsVisitaDomicMotivo";
	}
	
	@Override
	public String getEntityAttributeName() {
		return "identificador";
	}
	
	@Override
	public Long getId() {
		return id;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	MotivoVisitaDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}
}
