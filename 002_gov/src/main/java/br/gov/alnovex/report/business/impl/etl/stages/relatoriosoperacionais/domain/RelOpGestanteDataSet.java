package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain;

import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import java.util.Arrays;
import java.util.List;

/**
 * Code lists for the pregnancy report. Matching is by exact string, so each code must be written
 * in the same form as the stored value.
 */
public class RelOpGestanteDataSet {
	
	public static final List<String> vdrl = Arrays.asList(ProcedimentoDbEnum.SOROLOGIA_PARA_SIFILIS.getCodigo(), ProcedimentoDbEnum.SOROLOGIA_PARA_SIFILIS.getCodigoMS(), "0202031179");

	/**
	 * The enum code comes first, followed by plain CIAP codes. Only getCodigo() is added here.
	 */
	public static final List<String> gestanteCiap = Arrays.asList(CiapDbEnum.PRE_NATAL.getCodigo(), "W71", "W72", "W73", "W75", "W76", "W78", "W79", "W80", "W81", "W84", "W85");

	/**
	 * Parent codes and their subcodes are listed separately, for example "O24" and "O240". Exact
	 * matching does not treat one as covering the other.
	 */
	public static final List<String> gestanteCid = Arrays.asList("O00", "O24", "O240", "O241", "O242", "O243", "O249",
			"O30", "O31", "O32", "O33", "O34", "O35", "O36", "O40", "O43", "O44",
			"O990", "O991", "O992", "O993", "O994", "O995", "O996", "O997",
			"Z321", "Z33", "Z34", "Z340", "Z348", "Z349", "Z35", "Z350", "Z351",
			"Z352", "Z353", "Z354", "Z355", "Z356", "Z357", "Z358", "Z359", "Z36", "Z640" );


	public static final List<String> puerperioCiap = Arrays.asList(CiapDbEnum.PUERPERIO.getCodigo(), "W90", "W91", "W92", "W93" );
	/**
	 * These codes use dotted forms like "O75.0", which are different strings from an undotted
	 * "O750".
	 */
	public static final List<String> puerperioCid = Arrays.asList("O42", "O45", "O60", "O61", "O62", "O63",
			"O64", "O65", "O66", "O67", "O68", "O69", "O70", "O71", "O73", "O75.0",
			"O75.1", "O75.4", "O75.5", "O75.6", "O75.7", "O75.8", "O75.9", "O80", "O81", "O82", "O83", "O84", "Z37.0",
			"Z37.9", "Z38", "Z39" , "Z37.1", "Z37.2", "Z37.5", "Z37.3", "Z37.4", "Z37.6", "Z37.7");


}
