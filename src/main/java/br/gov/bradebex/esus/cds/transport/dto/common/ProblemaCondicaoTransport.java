/*
 * Holds a Lombok bean with no checks; because isAvaliado is a Boolean wrapper, Lombok names its
 * accessors getIsAvaliado and setIsAvaliado, keeping the is prefix, and the value may be null.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A problem or condition evaluated at a care contact, coded as CIAP and/or CID-10, with its
 * situation, dates and the PEC evolution it came from.
 */
@Getter
@Setter
public class ProblemaCondicaoTransport {

	private String uuidProblema;
	private String uuidEvolucaoProblema;
	private Long coSequencialEvolucao;
	private String ciap;
	private String cid10;
	private Long situacao;
	private Date dataInicioProblema;
	private Date dataFimProblema;
	private Boolean isAvaliado;

}
