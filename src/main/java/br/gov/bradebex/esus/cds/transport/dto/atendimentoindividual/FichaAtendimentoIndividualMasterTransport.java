/*
 * Holds a Lombok bean with no logic: one VariasLotacoesHeaderTransport covers the whole form, and
 * atendimentosIndividuais holds the FichaAtendimentoIndividualChildTransport entries it applies
 * to.
 */
package br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual;

import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Individual attendance form (FAI): the header and one entry per citizen attended.
 */
@Getter
@Setter
public class FichaAtendimentoIndividualMasterTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private VariasLotacoesHeaderTransport headerTransport;
	private List<FichaAtendimentoIndividualChildTransport> atendimentosIndividuais;

}
