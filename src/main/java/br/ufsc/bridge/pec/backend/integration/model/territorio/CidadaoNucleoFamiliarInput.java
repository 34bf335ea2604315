/*
 * Immutable: every field is final and set only through the generated all-arguments constructor in
 * declaration order, so callers must pass the values in that order.
 */
package br.ufsc.bridge.pec.backend.integration.model.territorio;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The values of one family nucleus row (TB_CIDADAO_NUCLEO_FAMILIAR) to write.
 */
@Getter
@AllArgsConstructor
public class CidadaoNucleoFamiliarInput {

	private final Long id;
	private final Long cidadaoId;
	private final String cnes;
	private final String ine;
	private final Date dataAtualizacao;
	private final Boolean responsavelFamiliar;
	private final String cpfCnsResponsavelFamiliar;
	private final Boolean mudouSe;
}
