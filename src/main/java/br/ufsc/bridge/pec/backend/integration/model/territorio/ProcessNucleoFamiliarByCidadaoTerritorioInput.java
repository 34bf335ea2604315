/*
 * Has the same three fields as ProcessNucleoFamiliarByCidadaoInput plus
 * TerritorioResponsavelProcessInput. The two types are unrelated, so one cannot be passed where
 * the other is expected.
 */
package br.ufsc.bridge.pec.backend.integration.model.territorio;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A citizen saved from a territory form: its identifiers before and after, and its place in the
 * territory's family.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProcessNucleoFamiliarByCidadaoTerritorioInput {

	private Long cidadaoId;
	private Date dataUltimaAtualizacao;
	private SwapNucleoFamiliarDto swapNucleoFamiliarDto;
	private TerritorioResponsavelProcessInput territorioResponsavelProcessInput;
}
