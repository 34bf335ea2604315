/*
 * JPA converter that encrypts a String attribute on write and decrypts it on read, so the entity
 * holds plain text while the column holds the encoded form.
 */
package br.ufsc.bridge.pec.converter;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import br.gov.alnovex.report.common.api.cypherstring.CypherString;

/**
 * Keeps a personal-data text encrypted in its column, with the same encoding the SQL layer uses
 * ({@link CypherString}), so both read what the other wrote.
 */
@Converter
public class CypherConverter implements AttributeConverter<String, String> {

	@Override
	public String convertToDatabaseColumn(final String plain) {
		// JPA calls this when it writes the attribute to its column.
		return CypherString.encrypt(plain);
	}

	@Override
	public String convertToEntityAttribute(final String encoded) {
		// Runs on every load, so the entity only ever sees the decrypted value.
		return CypherString.decrypt(encoded);
	}

}
