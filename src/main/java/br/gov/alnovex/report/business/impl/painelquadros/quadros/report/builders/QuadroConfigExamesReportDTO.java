/*
 * Lombok-generated bean for an exam row holding requested and evaluated counts, with a check for
 * whether a list holds any nonzero count.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.Metafy;

import lombok.Data;

@Metafy
@Data
public class QuadroConfigExamesReportDTO {
    private String descricao;
    private Long quantidadeSolicitada;
    private Long quantidadeAvaliada;

    /**
     * Returns true for an empty iterable or when both counts are zero on every row. Each count it
     * reaches must be non-null, because it is compared with 0L directly; the requested count is
     * read only when the evaluated count is zero.
     */
    public static boolean isEmpty(Iterable<QuadroConfigExamesReportDTO> data) {

        for (QuadroConfigExamesReportDTO dto : data) {
            if (dto.getQuantidadeAvaliada().compareTo(0L) != 0 || dto.getQuantidadeSolicitada().compareTo(0L) != 0) {
                return false;
            }
        }

        return true;
    }
}
