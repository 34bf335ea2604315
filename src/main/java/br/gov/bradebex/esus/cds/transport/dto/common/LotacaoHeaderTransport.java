/*
 * Holds a four-string Lombok bean with no checks; the accessors for cboCodigo_2002 keep the
 * underscore, as getCboCodigo_2002 and setCboCodigo_2002.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import lombok.Getter;
import lombok.Setter;

/**
 * The professional's lotação (CNS, CBO, health unit, team) that a form was filled under.
 */
@Getter
@Setter
public class LotacaoHeaderTransport {

	private String profissionalCNS;
	private String cboCodigo_2002;
	private String cnes;
	private String ine;

}
