/*
 * For each cardiovascular risk condition, pairs a list of CIAP codes with a list of CID codes.
 * containsOne tests whether any code from one collection appears in another. The fields are public
 * static but not final, so every caller shares the same references and can reassign them.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain;

import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class RelOpRiscoCardioDataSet {

	/**
	 * Only the first entry comes from CiapDbEnum; the other two are literals. Like every list
	 * here, it is a fixed-size Arrays.asList list.
	 */
	public static List<String> hasCiap = Arrays.asList(CiapDbEnum.HIPERTENCAO_ARTERIAL.getCodigo(), "K86", "K87" );
	/**
	 * Matching goes through equals, so "I13" and "I130" are separate entries and neither matches
	 * the other.
	 */
	public static List<String> hasCid = Arrays.asList("I10", "P292", "K766", "I270", "I272", "I130", "I131", "I132", "I139", "I13", "I150", "I151", "I152", "I158", "I159", "I15");
	public static List<String> diabetesCiap = Arrays.asList(CiapDbEnum.DIABETES.getCodigo(), "T90", "T89" );
	/**
	 * Several O24 codes here also appear in RelOpGestanteDataSet.gestanteCid, so one code can
	 * count toward both lists.
	 */
	public static List<String> diabetesCid = Arrays.asList("E232", "N083", "N251", "P700", "P702", "E100", "E101", "E102", "E103", "E104", "E105", "E106", "E107", "E108", "E109", "E10", "E110", "E111", "E112", "E113", "E114", "E115", "E116", "E117", "E118", "E119", "E11", "E124", "E125", "E126", "E127", "E128", "E129", "E120", "E121", "E122", "E123", "E12", "E130", "E131", "E132", "E133", "E134", "E135", "E136", "E137", "E138", "E139", "E13", "E140", "E141", "E142", "E143", "E144", "E145", "E146", "E147", "E148", "E149", "E14", "O240", "O241", "O242", "O243", "O244", "O249", "O24");
	public static List<String> tabagismoCiap = Arrays.asList(CiapDbEnum.TABAGISMO.getCodigo(), "P17" );
	public static List<String> tabagismoCid = Arrays.asList("Z720");
	public static List<String> obesidadeCiap = Arrays.asList(CiapDbEnum.OBESIDADE.getCodigo(), "T82" );
	public static List<String> obesidadeCid = Arrays.asList("E660", "E661", "E662", "E668", "E669", "E66");
	/**
	 * The AVC, infarto, doencaCardiaca and problemaRins lists hold literal codes only, with no
	 * enum-derived entry.
	 */
	public static List<String> AVCCiap = Arrays.asList("K89", "K90", "K91");
	public static List<String> AVCCid = Arrays.asList("G45", "G46", "I60", "I62", "I64", "I65", "I66", "I68", "I69", "I610", "I611", "I612", "I613", "I614", "I615", "I616", "I618", "I619", "I61", "I630", "I631", "I632", "I633", "I634", "I635", "I636", "I638", "I639", "I63", "I670", "I671", "I672", "I673", "I675", "I676", "I677", "I678", "I679", "I67");
	public static List<String> infartoCiap = Arrays.asList("K75", "K78");
	public static List<String> infartoCid = Arrays.asList("I21", "I210", "I211", "I212", "I213", "I214", "I219", "I22", "I220", "I221", "I228", "I229", "I23", "I230", "I231", "I232", "I233", "I234", "I235", "I236", "I238", "I241", "I48");
	public static List<String> doencaCardiacaCiap = Arrays.asList("K74", "K76", "K77", "K79", "K80", "K82", "K83", "K84", "K99");
	public static List<String> doencaCardiacaCid = Arrays.asList("I20", "I240", "I249", "I25", "I50", "I47", "I49", "I27", "I28", "I34", "I35", "I36", "I37", "I31", "I420", "I421", "I422", "I423", "I425", "I426", "I427", "I428", "I429", "I42", "I43", "I44", "I45", "I46", "I51", "I52", "O903", "I71", "I72", "I77", "I780", "I788", "I789", "I79", "I85", "I86", "I871", "I879", "I890", "I98", "I99", "M30", "M31", "R57", "T063");
	public static List<String> problemaRinsCiap = Arrays.asList("U70", "U71", "U72", "U75", "U76", "U77", "U78", "U79", "U80", "U85", "U88", "U90", "U95", "U98", "U99" );
	public static List<String> problemaRinsCid = Arrays.asList("N10", "N11", "N12", "N151", "N159", "N30", "N390", "A560", "A562", "A590", "B374", "N34", "C64", "C65", "C67", "C66", "C68", "D30", "D099", "D091", "D41", "S370", "S371", "S372", "S373", "T190", "T191", "T283", "Q60", "Q61", "Q62", "Q63", "Q64", "N00", "N01", "N03", "N04", "N05", "N07", "N08", "N14", "N150", "N158", "N16", "N392", "N20", "N21", "N22", "N391", "R80", "R81", "R82", "N06", "N13", "N17", "N18", "N19", "N25", "N26", "N27", "N28", "N29", "N31", "N32", "N33", "N35", "N36", "N37", "N398", "R392", "T198", "T199", "Z905", "Z906");
	public static List<String> rastreamentoRiscoCardioCiap = Arrays.asList(CiapDbEnum.RISCO_CARDIOVASCULAR.getCodigo(), "K22");
	public static List<String> rastreamentoRiscoCardioCid = Arrays.asList("Z136", "Z824");

	/**
	 * Scans other in order and returns true at the first element found in one. If either argument
	 * is null, or other is empty, it returns false. Each List.contains is a linear scan, so the
	 * cost grows with the product of both sizes. Example: containsOne(hasCiap, ["X", "K86"])
	 * misses on "X", hits on "K86" and returns true.
	 */
	public static boolean containsOne(Collection<String> one, Collection<String> other){
		boolean result = false;

		// Treats an absent collection as no match instead of throwing NullPointerException.
		if(one == null || other == null)
			return result;

		// Duplicates in other change nothing, because the loop exits at the first hit.
		for(String oth : other)
			if(one.contains(oth)) {
				result = true;
				break;
			}

		return result;
	}
}
