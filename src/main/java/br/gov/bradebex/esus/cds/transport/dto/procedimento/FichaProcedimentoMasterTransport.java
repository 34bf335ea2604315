/*
 * Bean with Lombok accessors that holds one procedures form: a shared header, the per-citizen list
 * of FichaProcedimentoChildTransport entries, and seven separate boxed totals.
 */
package br.gov.bradebex.esus.cds.transport.dto.procedimento;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Procedures form: the procedures done for each citizen (atendProcedimentos) and the day's totals
 * of the consolidated procedures.
 */
@Getter
@Setter
public class FichaProcedimentoMasterTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private List<FichaProcedimentoChildTransport> atendProcedimentos;
	/**
	 * The numTotal counters are Integer rather than int, so an unset total stays null instead of
	 * reading as 0.
	 */
	private Integer numTotalAfericaoPa;
	private Integer numTotalGlicemiaCapilar;
	private Integer numTotalAfericaoTemperatura;
	private Integer numTotalMedicaoAltura;
	private Integer numTotalCurativoSimples;
	private Integer numTotalMedicaoPeso;
	private Integer numTotalColetaMaterialParaExameLaboratorial;

}
