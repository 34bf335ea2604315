/*
 * Mutable bean. maisNovo is a primitive and so defaults to false when unset, while the territory
 * strings default to null.
 */
package br.ufsc.bridge.pec.backend.integration.model.territorio;

import br.ufsc.bridge.pec.model.territorio.CdsDomicilio;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A household form being processed: the household, its territory now and before (null before its
 * first form), whether the form is newer than the last one applied, and the families it lists.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProcessamentoFamiliaImovelInput {

	private CdsDomicilio cdsDomicilio;
	private String cnes;
	private String ine;
	private String cnesAntigo;
	private String ineAntigo;
	private boolean maisNovo;
	/**
	 * calcularInconsistenciasImovel takes only each entry's responsible CPF/CNS from this list.
	 * The list must not be null there, because stream() is called on it directly.
	 */
	private List<ProcessamentoFamiliaInput> processamentoFamiliaInputs;
}
