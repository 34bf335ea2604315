/*
 * Lombok bean for a row with a description, a sub-description and a count; the all-args
 * constructor takes them in that field order.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.Metafy;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Metafy
@Data
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class QuadroList3ColsReportDTO {

    private String descricao;
    private String subDescricao;
    private Long quantidade;

    /**
     * Unlike the percentage check, a null count counts as data. A list holding one null count
     * returns false, two zero counts return true, and an empty iterable returns true.
     */
    public static boolean isEmpty(Iterable<QuadroList3ColsReportDTO> data) {

        for (QuadroList3ColsReportDTO dto : data) {
            if (dto.getQuantidade() == null || dto.getQuantidade().compareTo(0L) != 0) {
                return false;
            }
        }

        return true;
    }
}
