/*
 * Exercises EsusUtils.formatPosologia with a prescription frequency whose id alone selects the
 * formatting path.
 */
package br.ufsc.bridge.esus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.gov.bradebex.esus.enums.TipoFrequenciaDbEnum;
import br.gov.bradebex.esus.model.res.receita.ReceitaTipoFrequencia;

import org.junit.jupiter.api.Test;

/**
 * A fractioned dosage is laid out in lines; any other is left as written.
 */
class EsusUtilsTest {

	@Test
	void fractionedDosageIsLaidOutInLines() {
		// Under the fractioned type, the decimal comma becomes a point and the text breaks after
		// the colon and at "e". Each part gets an HTML line break and indent, and a full stop
		// closes the text.
		assertEquals("Tomar 1.5 comprimido:<br>&nbsp; 1 pela manhã,<br>&nbsp; meio à noite.",
				EsusUtils.formatPosologia(frequencia(TipoFrequenciaDbEnum.FRACIONADO.getId()), "Tomar 1,5 comprimido: 1 pela manhã e meio à noite"));
		// Any other frequency id returns the text exactly as given.
		assertEquals("1 comprimido, 8/8h", EsusUtils.formatPosologia(frequencia(1L), "1 comprimido, 8/8h"));
	}

	private static ReceitaTipoFrequencia frequencia(Long id) {
		ReceitaTipoFrequencia frequencia = new ReceitaTipoFrequencia();
		frequencia.setId(id);
		return frequencia;
	}
}
