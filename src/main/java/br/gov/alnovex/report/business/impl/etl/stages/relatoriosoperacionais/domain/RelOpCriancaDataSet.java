/*
 * Groups fixed code lists for lookups elsewhere. Each list collects the getCodigo and getCodigoMS
 * values of one CiapDbEnum or ProcedimentoDbEnum constant.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain;

import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import java.util.Arrays;
import java.util.List;

public class RelOpCriancaDataSet {
	
	/**
	 * Arrays.asList gives a fixed-size list. final only stops reassignment, and add or remove on
	 * the list throws UnsupportedOperationException.
	 */
	public static final List<String> puericultura = Arrays.asList(CiapDbEnum.PUERICULTURA.getCodigo(), CiapDbEnum.PUERICULTURA.getCodigoMS());
	public static final List<String> olhinho = Arrays.asList(ProcedimentoDbEnum.TESTE_DO_OLHINHO.getCodigo(), ProcedimentoDbEnum.TESTE_DO_OLHINHO.getCodigoMS());
	/**
	 * Three entries: the enum's two codes plus one literal procedure code.
	 */
	public static final List<String> orelhinha = Arrays.asList(ProcedimentoDbEnum.TESTE_DA_ORELHINHA.getCodigo(), ProcedimentoDbEnum.TESTE_DA_ORELHINHA.getCodigoMS(), "0211070270");
	public static final List<String> pezinho = Arrays.asList(ProcedimentoDbEnum.TESTE_DO_PEZINHO.getCodigo(), ProcedimentoDbEnum.TESTE_DO_PEZINHO.getCodigoMS());

}
