/*
 * Holds a two-field Lombok bean with no checks; nothing here requires either cnsParticipante or
 * cpfParticipante to be set.
 */
package br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva;

import lombok.Getter;
import lombok.Setter;

/**
 * A citizen who took part in a collective activity.
 */
@Getter
@Setter
public class ParticipanteRowItemTransport {

	private String cnsParticipante;
	private String cpfParticipante;

}
