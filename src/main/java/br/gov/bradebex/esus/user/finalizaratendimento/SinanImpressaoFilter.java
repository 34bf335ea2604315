/*
 * Lombok generates the accessors, equals, hashCode and toString of this filter bean over all four
 * fields.
 */
package br.gov.bradebex.esus.user.finalizaratendimento;

import java.util.Date;

import lombok.Data;

/**
 * Whose SINAN forms are printed: the citizen, the health unit, the notifying professional and the
 * attendance's date.
 */
@Data
public class SinanImpressaoFilter {

	private Long cidadaoId;
	private Long unidadeId;
	private String userData;
	private Date dataAtendimento;
}
