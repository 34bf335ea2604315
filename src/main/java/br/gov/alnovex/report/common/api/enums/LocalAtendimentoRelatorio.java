/*
 * Lists places where care is given, each with a string identifier and a display name, plus a fixed
 * list of the identifiers for places one to ten. getId turns the identifier into a Long, with the
 * placeholder constant overriding it to return null.
 */
package br.gov.alnovex.report.common.api.enums;

import java.util.Arrays;
import java.util.List;

public enum LocalAtendimentoRelatorio {

	/**
	 * The "-" identifier cannot be parsed as a number, so this constant overrides getId to return
	 * null instead of letting new Long throw NumberFormatException.
	 */
	NAO_INFORMADO("-", "Não informado") {
		@Override
		public Long getId() {
			return null;
		}
	},
	UBS("1", "UBS"),
	UNIDADE_MOVEL("2", "UNIDADE MÓVEL"),
	RUA("3", "RUA"),
	DOMICILIO("4", "DOMICÍLIO"),
	ESCOLA_CRECHE("5", "ESCOLA/CRECHE"),
	OUTROS("6", "OUTROS"),
	POLO("7", "POLO (ACADEMIA DA SAÚDE)"),
	INSTITUICAO_ABRIGO("8", "INSTITUIÇÃO/ABRIGO"),
	UNIDADE_PRISIONAL_CONGENERES("9", "UNIDADE PRISIONAL OU CONGÊNERES"),
	UNIDADE_SOCIOEDUCATIVA("10", "UNIDADE SOCIOEDUCATIVA"),

	HOSPITAL("11", "HOSPITAL"),
	UNIDADE_PRONTO_ATENDIMENTO("12", "Unidade de pronto atendimento"),
	CACON_UNACON("13", "CACON / UNACON"),
	HOSPITAL_SOS_URGENCIA_EMERGENCIA("14", "Hospital SOS urgência / Emergência"),
	HOSPITAL_SOS_DEMAIS_SETORES("15", "Hospital SOS demais setores");
	
	private String identificador;
	private String nome;

	/**
	 * Holds identifiers "1" to "10" in a different order, leaving out NAO_INFORMADO and the
	 * hospital-related entries "11" to "15". It can read the constants because enum constants are
	 * built before static fields. Arrays.asList is fixed-size, so adding to this list throws.
	 */
	private static final List<String> localAtendimento = Arrays.asList(DOMICILIO.getIdentificador(), ESCOLA_CRECHE.getIdentificador(),
			INSTITUICAO_ABRIGO.getIdentificador(), POLO.getIdentificador(), RUA.getIdentificador(), UBS.getIdentificador(),
			UNIDADE_MOVEL.getIdentificador(), UNIDADE_PRISIONAL_CONGENERES.getIdentificador(), UNIDADE_SOCIOEDUCATIVA.getIdentificador(),
			OUTROS.getIdentificador());
	
	/**
	 * Parses the identifier, so HOSPITAL ("11") gives 11L.
	 */
	public Long getId() {
		return new Long(identificador);
	}

	/**
	 * Returns the same shared list on every call, so a change made through set is seen by all
	 * callers.
	 */
	public static List<String> localAtendimento() {
		return localAtendimento;
	}

	private LocalAtendimentoRelatorio(final String identificador, final String nome) {
		this.identificador = identificador;
		this.nome = nome;
	}

	public String getIdentificador() {
		return identificador;
	}

	public String getNome() {
		return nome;
	}
}
