/*
 * Lombok bean that groups a shared UnicaLotacaoHeaderTransport with the
 * FichaVisitaDomiciliarChildTransport entries, using the same uuid, origin, header and list layout
 * as the other master transports.
 */
package br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Home visits form: the visits one professional made on one day.
 */
@Getter
@Setter
public class FichaVisitaDomiciliarMasterTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private List<FichaVisitaDomiciliarChildTransport> visitasDomiciliares;

}
