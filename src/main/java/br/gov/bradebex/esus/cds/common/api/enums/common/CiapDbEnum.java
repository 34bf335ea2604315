/*
 * Holds each condition's AB code, optional CIAP2 code and label, groups the constants into three
 * fixed unmodifiable lists, and offers lookups from either code. getId returns the AB code, so
 * anything that stores or compares by id works on AB codes. hasCodigoMsValido tells which
 * constants can also be matched through a CIAP2 code.
 */
package br.gov.bradebex.esus.cds.common.api.enums.common;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Problems and conditions that the individual attendance form lists by name. codigo is the AB code
 * the form stores (nuCiap of the CIAP dimension) and is also the id; codigoMS is the equivalent
 * CIAP2 code, or null where the condition has none.
 *
 * EnumId is implemented raw, as in ClassificacaoRiscoEncaminhamentoDbEnum, so that an untyped
 * Options.builder() accepts these constants.
 */
@SuppressWarnings("rawtypes")
public enum CiapDbEnum implements EnumDescription, EnumId {

	// Problema / condição avaliada
	ASMA("ABP001", "R96", "Asma"),
	DESNUTRICAO("ABP002", "T91", "Desnutrição"),
	DIABETES("ABP003", "T90", "Diabetes"),
	DPOC("ABP004", "R95", "DPOC"),
	HIPERTENCAO_ARTERIAL("ABP005", "K86", "Hipertensão arterial"),
	OBESIDADE("ABP006", "T82", "Obesidade"),
	PRE_NATAL("ABP007", "W78", "Pré-natal"),
	PUERICULTURA("ABP008", "A98", "Puericultura"),
	/**
	 * The first constant with no CIAP2 code; here and in the other null entries, getCiapByCodigo
	 * matches only the AB code, and hasCodigoMsValido is false.
	 */
	PUERPERIO("ABP009", null, "Puerpério (até 42 dias)"),
	SAUDE_SEXUAL_E_REPRODUTIVA("ABP010", null, "Saúde sexual e reprodutiva"),
	TABAGISMO("ABP011", "P17", "Tabagismo"),
	USUARIO_DE_ALCOOL("ABP012", "P15", "Usuário de álcool"),
	USUARIO_DE_OUTRAS_DROGAS("ABP013", "P19", "Usuário de outras drogas"),
	SAUDE_MENTAL("ABP014", null, "Saúde mental"),
	REABILITACAO("ABP015", null, "Reabilitação"),

	// Doenças transmissíveis, infecciosas e parasitárias
	DENGUE("ABP016", "A77", "Dengue"),
	DST("ABP017", null, "DST"),
	HANSENIASE("ABP018", "A78", "Hanseníase"),
	TUBERCULOSE("ABP019", "A70", "Tuberculose"),

	// Rastreamento
	CANCER_DO_COLO_DO_UTERO("ABP020", null, "Câncer do colo do útero"),
	CANCER_DE_MAMA("ABP021", null, "Câncer de mama"),
	RISCO_CARDIOVASCULAR("ABP022", "K22", "Risco cardiovascular");

	/**
	 * The three group lists are written by hand, so a new constant must be added to its group
	 * here. CIAPS_CDS is built from values(), so it always holds every constant in declaration
	 * order.
	 */
	public static final List<CiapDbEnum> PROBLEMA_CONDICAO_AVALIACAO = Collections.unmodifiableList(Arrays.asList(
			ASMA, DESNUTRICAO, DIABETES, DPOC, HIPERTENCAO_ARTERIAL, OBESIDADE, PRE_NATAL, PUERICULTURA, PUERPERIO,
			SAUDE_SEXUAL_E_REPRODUTIVA, TABAGISMO, USUARIO_DE_ALCOOL, USUARIO_DE_OUTRAS_DROGAS, SAUDE_MENTAL,
			REABILITACAO));

	public static final List<CiapDbEnum> DOENCAS_TRANSMISSIVEIS = Collections.unmodifiableList(Arrays.asList(
			DENGUE, DST, HANSENIASE, TUBERCULOSE));

	public static final List<CiapDbEnum> RASTREAMENTO_PROBLEMA_CONDICAO_AVALIADO = Collections.unmodifiableList(Arrays.asList(
			CANCER_DO_COLO_DO_UTERO, CANCER_DE_MAMA, RISCO_CARDIOVASCULAR));

	/**
	 * Every condition of the form, the three groups above in form order.
	 */
	public static final List<CiapDbEnum> CIAPS_CDS = Collections.unmodifiableList(Arrays.asList(values()));

	/**
	 * codigo is the AB code, returned by both getId and getCodigo; codigoMS may be null.
	 */
	private final String codigo;
	private final String codigoMS;
	private final String descricao;

	CiapDbEnum(final String codigo, final String codigoMS, final String descricao) {
		this.codigo = codigo;
		this.codigoMS = codigoMS;
		this.descricao = descricao;
	}

	/**
	 * Finds the constant whose AB code or CIAP2 code equals the argument, so both forms of a
	 * condition resolve to one constant. Returns null for a null or unknown code.
	 */
	public static CiapDbEnum getCiapByCodigo(final String codigo) {
		if (codigo != null) {
			for (CiapDbEnum ciap : values()) {
				// The first match in declaration order wins. For example, "K86" and "ABP005" both
				// give HIPERTENCAO_ARTERIAL. A null codigoMS never equals the non-null argument.
				if (codigo.equals(ciap.codigo) || codigo.equals(ciap.codigoMS)) {
					return ciap;
				}
			}
		}
		return null;
	}

	/**
	 * The AB codes of every constant. They are not CIAP2 codes, so CIAP2 selectors leave them out.
	 */
	public static List<String> getCodigosCiaps() {
		// Both code lists are new mutable lists on each call. Since CIAPS_CDS holds values(),
		// getCodigosCiaps and getCodigosCiapAb yield the same codes in the same order.
		return Arrays.stream(values()).map(CiapDbEnum::getCodigo).collect(Collectors.toList());
	}

	/**
	 * The AB codes of the conditions the form lists (CIAPS_CDS).
	 */
	public static List<String> getCodigosCiapAb() {
		return CIAPS_CDS.stream().map(CiapDbEnum::getCodigo).collect(Collectors.toList());
	}

	public boolean hasCodigoMsValido() {
		// An empty string also counts as having no CIAP2 code.
		return codigoMS != null && !codigoMS.isEmpty();
	}

	@Override
	public String getId() {
		return codigo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getCodigoMS() {
		return codigoMS;
	}

}
