/*
 * Lists report item groups, each with a numeric id and an uppercase accented display name, and
 * finds a group by that display name.
 */
package br.gov.alnovex.report.common.api.enums;

import com.performer.util.StringUtils;

public enum GrupoItemRelatorio {

	//Situacao Moradia
	LOCALIZACAO_DO_DOMICILIO_POR_TIPO_AREA(1, "LOCALIZAÇÃO DO DOMICÍLIO, POR TIPO DE ÁREA"),
	DISPONIBILIDADE_DE_ENERGIA_ELETRICA(2, "DISPONIBILIDADE DE ENERGIA ELÉTRICA"),
	TIPO_DE_TRATAMENTO_DE_AGUA(3, "TIPO DE TRATAMENTO DE ÁGUA"),
	TIPO_DE_ESCOAMENTO_SANITARIO(4, "TIPO DE ESCOAMENTO SANITÁRIO"),
	DESTINO_DO_LIXO(5, "DESTINO DO LIXO"),
	CONSULTA(6, "CONSULTA"),
	DEMANDA_ESPONTANEA(7, "DEMANDA ESPONTÂNEA"),
	ATIVIDADE_COLETIVA(8, "ATIVIDADE COLETIVA"),
	ATENCAO_DOMICILIAR(9, "ATENÇÃO DOMICILIAR"),
	CONSULTA_ODONTOLOGICA(10, "CONSULTA ODONTOLÓGICA"),
	NASF(11, "NASF"),
	TEMAS_PARA_REUNIOES(12, "TEMAS PARA REUNIÕES");

	private Integer id;
	private String nome;

	/**
	 * Compares against the display name, not the constant name, ignoring case; "destino do lixo"
	 * yields DESTINO_DO_LIXO, while "DESTINO_DO_LIXO" matches nothing because of the underscores.
	 * Input failing the isNotBlank check, or matching no name, yields null.
	 */
	public static GrupoItemRelatorio getEnumByName(String name) {
		if (StringUtils.isNotBlank(name)) {
			for (GrupoItemRelatorio g : values()) {
				if (name.equalsIgnoreCase(g.nome)) {
					return g;
				}
			}
		}

		return null;
	}

	private GrupoItemRelatorio(final Integer id, final String nome) {
		this.id = id;
		this.nome = nome;
	}

	public Integer getId() {
		return this.id;
	}

	public String getNome() {
		return this.nome;
	}
}
