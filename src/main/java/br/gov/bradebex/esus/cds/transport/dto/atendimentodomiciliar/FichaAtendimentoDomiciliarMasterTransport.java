/*
 * Holds a Lombok bean with no logic: one VariasLotacoesHeaderTransport applies to the whole form,
 * while atendimentosDomiciliares holds the FichaAtendimentoDomiciliarChildTransport entries it
 * covers.
 */
package br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar;

import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Home care attendance form (FAD): the header and one entry per citizen attended.
 */
@Getter
@Setter
public class FichaAtendimentoDomiciliarMasterTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private VariasLotacoesHeaderTransport headerTransport;
	private List<FichaAtendimentoDomiciliarChildTransport> atendimentosDomiciliares;

}
