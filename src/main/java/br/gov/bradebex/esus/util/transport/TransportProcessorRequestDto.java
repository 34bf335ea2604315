/*
 * Lombok getters and setters over the six columns of one stored form; TransportProcessorImpl reads
 * the type, version, bytes and uuid.
 */
package br.gov.bradebex.esus.util.transport;

import lombok.Getter;
import lombok.Setter;

/**
 * One stored form (a TB_DADO_TRANSP row) handed to TransportProcessorImpl.
 */
@Getter
@Setter
public class TransportProcessorRequestDto {

	private byte[] dadoSerializado;
	private Long tipoDadoTransp;
	private Long tpOrigemDadoTransp;
	private String version;
	private boolean validado;
	private String uuidDadoTransp;

}
