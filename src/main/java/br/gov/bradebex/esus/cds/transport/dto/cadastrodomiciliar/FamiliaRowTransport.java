/*
 * Holds a Lombok bean with no checks; neither numeroCnsResponsavel nor cpfResponsavel is required,
 * and stMudanca is a Boolean wrapper that may be null.
 */
package br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar;

import lombok.Getter;
import lombok.Setter;

/**
 * A family living in a registered household, named by its head, with its income (a
 * TipoRendaFamiliar code).
 */
@Getter
@Setter
public class FamiliaRowTransport {

	private String numeroCnsResponsavel;
	private String cpfResponsavel;
	private String numeroProntuario;
	private Long rendaFamiliar;
	private Boolean stMudanca;

}
