/*
 * Holds a Lombok bean with no logic: a UnicaLotacaoHeaderTransport plus the citizen's
 * identification, birth date, sex and place of attendance directly, with no child entries.
 */
package br.gov.bradebex.esus.cds.transport.dto.consumoalimentar;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Food consumption markers form: who was assessed, where. The answers to the markers are not read
 * by this program.
 */
@Getter
@Setter
public class FichaConsumoAlimentarTransport {

	private String uuidFicha;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private String cnsCidadao;
	private String cpfCidadao;
	private Date dataNascimento;
	private Long sexo;
	private Long localAtendimento;

}
