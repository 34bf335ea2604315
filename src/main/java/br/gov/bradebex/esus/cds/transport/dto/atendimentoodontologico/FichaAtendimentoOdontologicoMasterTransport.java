/*
 * Holds a Lombok bean with no logic: one VariasLotacoesHeaderTransport covers the whole form, and
 * atendimentosOdontologicos holds the FichaAtendimentoOdontologicoChildTransport entries it
 * applies to.
 */
package br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico;

import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Dental attendance form (FAO): the header and one entry per citizen attended.
 */
@Getter
@Setter
public class FichaAtendimentoOdontologicoMasterTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private VariasLotacoesHeaderTransport headerTransport;
	private List<FichaAtendimentoOdontologicoChildTransport> atendimentosOdontologicos;

}
