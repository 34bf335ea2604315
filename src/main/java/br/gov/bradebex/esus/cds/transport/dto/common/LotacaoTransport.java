/*
 * Holds a Lombok @Data bean whose hashCode covers all six mutable fields, so editing an instance
 * already used as a hash key changes its hash.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import lombok.Data;

/**
 * A professional's lotação named by its documents; two are equal when every field is.
 */
@Data
public class LotacaoTransport {

	private String cpf;
	private String cns;
	private String cboCodigo_2002;
	private String ine;
	private String cnes;
	private String codigoIbgeMunicipio;

}
