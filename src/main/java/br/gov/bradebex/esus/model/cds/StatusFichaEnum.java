/*
 * Two-state enum with an Integer id; getById scans the values and returns null for an id it does
 * not know.
 */
package br.gov.bradebex.esus.model.cds;

/**
 * Whether a CDS form has been sent on as a transport. The id is the ST_FICHA column value
 * (see StatusFichaEnumConverter).
 */
public enum StatusFichaEnum {

	NAO_ENVIADA(0),
	ENVIADA(1);

	private final Integer id;

	StatusFichaEnum(final Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public static StatusFichaEnum getById(final Integer id) {
		for (StatusFichaEnum status : values()) {
			// Calling equals on the constant's id lets a null argument return null instead of
			// throwing.
			if (status.id.equals(id)) {
				return status;
			}
		}
		return null;
	}

}
