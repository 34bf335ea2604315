/*
 * With autoApply left at its default, JPA uses this converter only on attributes that name it in
 * @Convert.
 */
package br.gov.bradebex.esus.model.cds;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

/**
 * Stores StatusFichaEnum as its id in ST_FICHA. An unknown column value reads as an error.
 */
@Converter
public class StatusFichaEnumConverter implements AttributeConverter<StatusFichaEnum, Integer> {

	@Override
	public Integer convertToDatabaseColumn(final StatusFichaEnum status) {
		return status == null ? null : status.getId();
	}

	@Override
	public StatusFichaEnum convertToEntityAttribute(final Integer value) {
		// A null column maps to a null attribute before the lookup, so only non-null unknown
		// values throw.
		if (value == null) {
			return null;
		}
		StatusFichaEnum status = StatusFichaEnum.getById(value);
		// getById returns null when nothing matches; throwing here keeps that from reading as no
		// status, so a column value of 2 fails.
		if (status == null) {
			throw new IllegalArgumentException("ST_FICHA sem status conhecido: " + value);
		}
		return status;
	}

}
