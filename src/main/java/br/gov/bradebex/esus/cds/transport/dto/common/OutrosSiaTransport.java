/*
 * Holds a Lombok bean with no checks; nothing here limits solicitadoAvaliado to the two letters or
 * stops repeats.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An exam of the SIA table named at a care contact; solicitadoAvaliado holds "S" (requested)
 * and/or "A" (evaluated).
 */
@Getter
@Setter
public class OutrosSiaTransport {

	private String codigoExame;
	private List<String> solicitadoAvaliado;

}
