/*
 * Holds a description and count for one row; @Data supplies accessors and equality, and the static
 * check tells whether rows have anything non-zero.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.Metafy;

import lombok.Data;

/**
 * One OCI procedure with the number of requests made for it.
 */
@Metafy
@Data
public class QuadroConfigOCIDTO {
	private String descricao;
	private Long quantidade;

	/**
	 * True when every row has quantity zero, and for an empty iterable.
	 */
	public static boolean isEmpty(Iterable<QuadroConfigOCIDTO> data) {
		for (QuadroConfigOCIDTO dto : data) {
			// compareTo compares the boxed Long by value, not by reference.
			if (dto.getQuantidade().compareTo(0L) != 0) {
				return false;
			}
		}
		return true;
	}
}
