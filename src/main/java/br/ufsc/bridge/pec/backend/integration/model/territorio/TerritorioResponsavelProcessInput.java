/*
 * Mutable bean. Both flags are Boolean wrappers, so null, meaning not given, stays distinct from
 * false.
 */
package br.ufsc.bridge.pec.backend.integration.model.territorio;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A citizen's place in a territory's family: the territory, whether the citizen is the responsible,
 * the responsible's CPF or CNS otherwise, and whether the citizen moved out.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TerritorioResponsavelProcessInput {

	private String cnes;
	private String ine;
	private String cpfCnsResponsavel;
	private Boolean stResponsavel;
	private Boolean mudouSe;
}
