/*
 * Plain unit tests, without Spring, of three conversions. CypherConverter writes a column that
 * differs from the text and that CypherString.decrypt turns back into it. StatusFichaEnumConverter
 * maps 0 to NAO_ENVIADA and rejects 7 with IllegalArgumentException.
 * EsusUtils.formatPressaoArterial trims spaces around both numbers and appends the unit.
 */
package br.ufsc.bridge.pec.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import br.gov.alnovex.report.common.api.cypherstring.CypherString;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.model.cds.StatusFichaEnumConverter;
import br.gov.braretro.common.utils.EsusUtils;
import br.ufsc.bridge.pec.converter.CypherConverter;

class ModelConvertersTest {

	@Test
	void columnWrittenByTheEntityReadsOnTheSqlSide() {
		// The key is set through a static call before converting, and the same key must be in
		// place for decrypt to read the column back.
		CypherString.setKey("test-key");
		String column = new CypherConverter().convertToDatabaseColumn("Outra condição");

		assertNotEquals("Outra condição", column);
		assertEquals("Outra condição", CypherString.decrypt(column));
	}

	@Test
	void statusFichaColumnValueOutsideTheEnumIsRejected() {
		StatusFichaEnumConverter converter = new StatusFichaEnumConverter();

		assertEquals(StatusFichaEnum.NAO_ENVIADA, converter.convertToEntityAttribute(0));
		assertThrows(IllegalArgumentException.class, () -> converter.convertToEntityAttribute(7));
	}

	@Test
	void bloodPressureIsShownWithSeparatorAndUnit() {
		// Leading spaces and spaces around the slash are dropped: " 120 / 80" becomes "120/80
		// mmHg".
		assertEquals("120/80 mmHg", EsusUtils.formatPressaoArterial(" 120 / 80"));
	}

}
