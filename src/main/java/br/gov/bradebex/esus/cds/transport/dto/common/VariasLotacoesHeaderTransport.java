/*
 * Holds a Lombok bean with no checks; both lotações reuse LotacaoHeaderTransport, while
 * codigoIbgeMunicipio and dataAtendimento apply to the form as a whole.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Header of a form that a second professional may share: the main lotação, the optional shared one,
 * the municipality and the date of care.
 */
@Getter
@Setter
public class VariasLotacoesHeaderTransport {

	private LotacaoHeaderTransport lotacaoFormPrincipal;
	private LotacaoHeaderTransport lotacaoFormAtendimentoCompartilhado;
	private String codigoIbgeMunicipio;
	private Date dataAtendimento;

}
