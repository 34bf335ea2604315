/*
 * Holds a Lombok bean with no checks; the lotação fields sit flat here, whereas
 * VariasLotacoesHeaderTransport nests them in LotacaoHeaderTransport objects.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Header of a form filled by one professional: the lotação, the municipality and the date of care.
 */
@Getter
@Setter
public class UnicaLotacaoHeaderTransport {

	private String profissionalCNS;
	private String cboCodigo_2002;
	private String cnes;
	private String ine;
	private String codigoIbgeMunicipio;
	private Date dataAtendimento;

}
