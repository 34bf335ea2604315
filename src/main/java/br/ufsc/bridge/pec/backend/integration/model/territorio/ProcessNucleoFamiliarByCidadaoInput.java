/*
 * Mutable bean. The identifiers from before and after the save live in the nested
 * SwapNucleoFamiliarDto, not in fields of this class.
 */
package br.ufsc.bridge.pec.backend.integration.model.territorio;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A citizen saved in the backend, with its identifiers before and after the save.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProcessNucleoFamiliarByCidadaoInput {

	private Long cidadaoId;
	private Date dataUltimaAtualizacao;
	private SwapNucleoFamiliarDto swapNucleoFamiliarDto;
}
