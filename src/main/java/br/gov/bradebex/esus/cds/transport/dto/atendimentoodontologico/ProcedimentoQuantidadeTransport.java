/*
 * Holds a two-field Lombok bean with no checks; quantidade is an Integer, so it may be null.
 */
package br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico;

import lombok.Getter;
import lombok.Setter;

/**
 * A dental procedure done (SIGTAP code) and how many times.
 */
@Getter
@Setter
public class ProcedimentoQuantidadeTransport {

	private String coMsProcedimento;
	private Integer quantidade;

}
