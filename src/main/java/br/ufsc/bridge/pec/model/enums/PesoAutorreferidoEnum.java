/*
 * Ties each constant to a fixed Long id; getEnumById scans the constants linearly and returns null
 * when no id matches, including for a null argument.
 */
package br.ufsc.bridge.pec.model.enums;

import java.util.Arrays;

public enum PesoAutorreferidoEnum {
	ABAIXO_DO_PESO(21L),
	PESO_ADEQUADO(22L),
	ACIMA_DO_PESO(23L);

	private Long id;

	public static PesoAutorreferidoEnum getEnumById(Long id) {
		return Arrays.stream(PesoAutorreferidoEnum.values())
				.filter(pesoAutorreferido -> pesoAutorreferido.id.equals(id))
				.findFirst()
				.orElse(null);
	}

	public Long getId() {
		return id;
	}

	PesoAutorreferidoEnum(final Long id) {
		this.id = id;
	}

}
