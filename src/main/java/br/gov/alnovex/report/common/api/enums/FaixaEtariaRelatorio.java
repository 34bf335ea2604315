/*
 * Maps an age in whole years to one of the report's bands. It scans the constants in declaration
 * order for the first inclusive range that contains the age.
 */
package br.gov.alnovex.report.common.api.enums;

/**
 * The age bands of the reports, in order; the id is the band's identifier in the age band
 * dimension (nu_identificador), two digits so that ids sort like the bands.
 */
public enum FaixaEtariaRelatorio {

	MENOS_DE_1_ANO("01", "Menos de 01 ano", 0, 0),
	ANO_1("02", "01 ano", 1, 1),
	ANOS_2("03", "02 anos", 2, 2),
	ANOS_3("04", "03 anos", 3, 3),
	ANOS_4("05", "04 anos", 4, 4),
	ANOS_5_A_9("06", "05 a 09 anos", 5, 9),
	ANOS_10_A_14("07", "10 a 14 anos", 10, 14),
	ANOS_15_A_19("08", "15 a 19 anos", 15, 19),
	ANOS_20_A_24("09", "20 a 24 anos", 20, 24),
	ANOS_25_A_29("10", "25 a 29 anos", 25, 29),
	ANOS_30_A_34("11", "30 a 34 anos", 30, 34),
	ANOS_35_A_39("12", "35 a 39 anos", 35, 39),
	ANOS_40_A_44("13", "40 a 44 anos", 40, 44),
	ANOS_45_A_49("14", "45 a 49 anos", 45, 49),
	ANOS_50_A_54("15", "50 a 54 anos", 50, 54),
	ANOS_55_A_59("16", "55 a 59 anos", 55, 59),
	ANOS_60_A_64("17", "60 a 64 anos", 60, 64),
	ANOS_65_A_69("18", "65 a 69 anos", 65, 69),
	ANOS_70_A_74("19", "70 a 74 anos", 70, 74),
	ANOS_75_A_79("20", "75 a 79 anos", 75, 79),
	/**
	 * Integer.MAX_VALUE leaves the last band open, so any age from 80 up falls in it.
	 */
	ANOS_80_OU_MAIS("21", "80 anos ou mais", 80, Integer.MAX_VALUE),
	/**
	 * Null bounds keep NAO_INFORMADO out of the scan; it is only the fallback.
	 */
	NAO_INFORMADO("99", "Não informado", null, null);

	private final String id;
	private final String descricao;
	private final Integer idadeMinima;
	private final Integer idadeMaxima;

	FaixaEtariaRelatorio(String id, String descricao, Integer idadeMinima, Integer idadeMaxima) {
		this.id = id;
		this.descricao = descricao;
		this.idadeMinima = idadeMinima;
		this.idadeMaxima = idadeMaxima;
	}

	/**
	 * The band of an age in whole years; NAO_INFORMADO for an unknown or negative age.
	 */
	public static FaixaEtariaRelatorio getFaixaEtariaByIdade(Integer idade) {
		if (idade != null) {
			for (FaixaEtariaRelatorio faixa : values()) {
				// Checking idadeMinima for null also guards the unboxing of idadeMaxima, as both
				// are null together. Example: 7 passes the earlier bands and stops at ANOS_5_A_9,
				// id 06; 12 lands in ANOS_10_A_14.
				if (faixa.idadeMinima != null && idade >= faixa.idadeMinima && idade <= faixa.idadeMaxima) {
					return faixa;
				}
			}
		}
		return NAO_INFORMADO;
	}

	public String getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}
}
