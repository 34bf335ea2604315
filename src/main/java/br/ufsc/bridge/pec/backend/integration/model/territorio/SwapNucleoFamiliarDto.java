/*
 * Mutable bean. cidadaoUnificado is primitive and false when unset, while the four identifiers may
 * be null.
 */
package br.ufsc.bridge.pec.backend.integration.model.territorio;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A citizen's CPF and CNS after and before a save, and whether the save unified other records into
 * the citizen.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SwapNucleoFamiliarDto {

	private String cpf;
	private String cns;
	private String oldCpf;
	private String oldCns;
	private boolean cidadaoUnificado;
}
