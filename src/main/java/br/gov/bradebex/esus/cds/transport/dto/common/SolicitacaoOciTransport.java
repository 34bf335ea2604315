/*
 * Holds a single-field Lombok bean with no checks; codigoSigtap is a plain string with no format
 * enforced.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import lombok.Getter;
import lombok.Setter;

/**
 * A request for an OCI (integrated care offer), named by its SIGTAP procedure code.
 */
@Getter
@Setter
public class SolicitacaoOciTransport {

	private String codigoSigtap;

}
