/*
 * Bean for a labelled percentage, with a check for whether a list carries any nonzero percentage.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

public class QuadroConfigPorcentagemReportDTO {
    private String descricao;
    private Double porcentagem;

    /**
     * Null percentages count as empty here, so a list holding only null and 0.0 values returns
     * true, and an empty iterable also returns true. The first row with any other value makes it
     * return false.
     */
    public static boolean isEmpty(Iterable<QuadroConfigPorcentagemReportDTO> data) {

        for (QuadroConfigPorcentagemReportDTO dto : data) {
            if (dto.getPorcentagem() != null && dto.getPorcentagem().compareTo(0D) != 0) {
                return false;
            }
        }

        return true;
    }

    public String getDescricao() {
        return descricao;
    }

    public Double getPorcentagem() {
        return porcentagem;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public void setPorcentagem(final Double porcentagem) {
        this.porcentagem = porcentagem;
    }
}
