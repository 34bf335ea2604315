/*
 * Holds constant code lists that mix enum-derived codes with literal CIAP and CID strings, for
 * membership tests; the CID lists use undotted codes.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain;

import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import java.util.Arrays;
import java.util.List;

public class RelOpGestanteDataSet {
	
	/**
	 * Two enum codes plus one literal procedure code, held in a fixed-size Arrays.asList list like
	 * every constant here.
	 */
	public static final List<String> vdrl = Arrays.asList(ProcedimentoDbEnum.SOROLOGIA_PARA_SIFILIS.getCodigo(), ProcedimentoDbEnum.SOROLOGIA_PARA_SIFILIS.getCodigoMS(), "0202031179");

	/**
	 * Only the first entry comes from CiapDbEnum.PRE_NATAL; the rest are literal CIAP codes. Order
	 * does not matter for contains lookups.
	 */
	public static final List<String> gestanteCiap = Arrays.asList(CiapDbEnum.PRE_NATAL.getCodigo(), "W71", "W72", "W73", "W75", "W76", "W78", "W79", "W80", "W81", "W84", "W85");

	/**
	 * Holds both three-character categories and four-character subcodes, such as "O24" and "O240".
	 * List.contains compares whole strings, so each form a record may carry must be listed.
	 */
	public static final List<String> gestanteCid = Arrays.asList("O00", "O24", "O240", "O241", "O242", "O243", "O249",
			"O30", "O31", "O32", "O33", "O34", "O35", "O36", "O40", "O43", "O44",
			"O990", "O991", "O992", "O993", "O994", "O995", "O996", "O997",
			"Z321", "Z33", "Z34", "Z340", "Z348", "Z349", "Z35", "Z350", "Z351",
			"Z352", "Z353", "Z354", "Z355", "Z356", "Z357", "Z358", "Z359", "Z36", "Z640" );


	/**
	 * Starts with the CiapDbEnum.PUERPERIO code, followed by literal CIAP codes.
	 */
	public static final List<String> puerperioCiap = Arrays.asList(CiapDbEnum.PUERPERIO.getCodigo(), "W90", "W91", "W92", "W93" );
	/**
	 * Undotted like the CID dimension's codes ("O750", not "O75.0").
	 */
	public static final List<String> puerperioCid = Arrays.asList("O42", "O45", "O60", "O61", "O62", "O63",
			"O64", "O65", "O66", "O67", "O68", "O69", "O70", "O71", "O73", "O750",
			"O751", "O754", "O755", "O756", "O757", "O758", "O759", "O80", "O81", "O82", "O83", "O84", "Z370",
			"Z379", "Z38", "Z39" , "Z371", "Z372", "Z375", "Z373", "Z374", "Z376", "Z377");


}
