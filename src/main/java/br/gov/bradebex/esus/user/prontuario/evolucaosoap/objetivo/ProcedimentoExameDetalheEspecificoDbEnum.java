/*
 * Fixed catalogue of exam procedures that get detailed recording, each with a numeric id, a
 * display text and one or more MS procedure codes. The constant code lists are flattened into
 * static lookup collections: one over all constants and one each over the puericultura and
 * qualitative subsets. Static lookups find a constant by code or by id. Each constant also reports
 * fixed entity class and attribute names.
 */
package br.gov.bradebex.esus.user.prontuario.evolucaosoap.objetivo;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public enum ProcedimentoExameDetalheEspecificoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {

	HEMOGLOBINA_GLICADA(1L, "Hemoglobina glicada", Arrays.asList("0202010503", "ABEX008")),
	PRENATAL(2L, "Pré-natal", Arrays.asList("0205020143", "ABEX024", "0205020151", "ABEX025", "0205010059")),
	PEATEAB(3L, "PEATE AB", Arrays.asList("0211070149", "ABEX020")),
	PEATEST(4L, "PEATE SIGTAP", Collections.singletonList("0211070270")),
	EXAMES_IMAGEM_US(5L, "Exames imagem US", Collections.singletonList("0205020178")),
	EXAMES_IMAGEM_TC(6L, "Exames imagem TC", Collections.singletonList("0206010079")),
	EXAMES_IMAGEM_RMN(7L, "Exames imagem RMN", Collections.singletonList("0207010064")),
	FUNDOSCOPIA(8L, "Fundoscopia", Arrays.asList("0211060100", "ABPG013")),
	TESTE_OLHINHO(9L, "Teste Olhinho", Collections.singletonList("ABEX022")),
	COLESTEROL_TOTAL(10L, "Colesterol Total - HDL + LDL", Arrays.asList("ABEX002", "0202010295")),
	COLESTEROL_HDL(11L, "Colesterol HDL", Arrays.asList("ABEX007", "0202010279")),
	COLESTEROL_LDL(12L, "Colesterol LDL", Arrays.asList("ABEX009", "0202010287")),
	TRIGLICERIDIOS(13L, "Triglicerídios", Collections.singletonList("0202010678")),
	DOSAGEM_DE_CREATINA(14L, "Dosagem de creatinina", Arrays.asList("ABEX003", "0202010317")),
	CLEARANCE_DE_CREATINA(15L, "Clearance de creatinina", Collections.singletonList("0202050025")),
	PROVA_DO_LACO(16L, "Prova do laço", Collections.singletonList("0202020509")),
	;

	private final Long id;
	private final String descricao;
	private final List<String> codigoMSProcedimento;

	/**
	 * Static fields of an enum are initialised after all constants, so values() is complete here.
	 * Being a List, this keeps declaration order and would keep a code listed under two constants
	 * twice.
	 */
	public static final List<String> todosCodigosMs =
		Arrays.stream(values())
			.flatMap(e -> e.getCodigoMSProcedimento().stream())
			.collect(Collectors.toList());

	public static final Set<ProcedimentoExameDetalheEspecificoDbEnum> procedimentosPuericultura = EnumSet.of(
		PEATEAB, PEATEST, EXAMES_IMAGEM_US, EXAMES_IMAGEM_TC, EXAMES_IMAGEM_RMN, FUNDOSCOPIA, TESTE_OLHINHO
	);

	public static final Set<ProcedimentoExameDetalheEspecificoDbEnum> procedimentosQualitativos = EnumSet.of(
		PROVA_DO_LACO
	);

	/**
	 * Set form of the subset codes, so membership checks ignore order and duplicates.
	 */
	public static final Set<String> todosCodigosMsPuericultura =
		procedimentosPuericultura.stream()
			.flatMap(procedimento -> procedimento.getCodigoMSProcedimento().stream())
			.collect(Collectors.toSet());

	public static final Set<String> todosCodigosMsQualitativo =
			procedimentosQualitativos.stream()
					.flatMap(procedimento -> procedimento.getCodigoMSProcedimento().stream())
					.collect(Collectors.toSet());

	/**
	 * Linear scan in declaration order that returns the first constant whose list contains the
	 * code. For example, "ABEX024" gives PRENATAL. An unknown or null code falls through and
	 * returns null.
	 */
	public static ProcedimentoExameDetalheEspecificoDbEnum getByCodigoMsProcedimento(String codigoMsProcedimento) {
		for (ProcedimentoExameDetalheEspecificoDbEnum value: values()) {
			if (value.codigoMSProcedimento.contains(codigoMsProcedimento)) {
				return value;
			}
		}

		return null;
	}

	public static ProcedimentoExameDetalheEspecificoDbEnum getById(Long id) {
		// Returns null when no id matches. A null argument never equals a stored id, so it also
		// yields null.
		return Arrays.stream(values()).filter(value -> value.id.equals(id)).findFirst().orElse(null);
	}

	@Override
	public String getEntityClassName() {
		// The same fixed names are returned for every constant.
		return "ProcedimentoExameDetalheEspecifico";
	}

	@Override
	public String getEntityAttributeName() {
		return "procedimentoExameDetalheEspecifico";
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public List<String> getCodigoMSProcedimento() {
		// Returns the list given to the constructor itself. Lists made by Arrays.asList cannot
		// grow, and singleton lists cannot change at all.
		return codigoMSProcedimento;
	}

	ProcedimentoExameDetalheEspecificoDbEnum(final Long id, final String descricao, final List<String> codigoMSProcedimento) {
		this.id = id;
		this.descricao = descricao;
		this.codigoMSProcedimento = codigoMSProcedimento;
	}

}
