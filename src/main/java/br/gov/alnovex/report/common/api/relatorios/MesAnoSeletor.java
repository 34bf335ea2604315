/*
 * A mutable month and year whose only logic is formatting them as text.
 */
package br.gov.alnovex.report.common.api.relatorios;

/**
 * A month (1 to 12) of a year, a competência.
 */
public class MesAnoSeletor {
    private Integer mes;
    private Integer ano;

    /**
     * For example "03/2024".
     */
    @Override
    public String toString() {
        // The month is padded to two digits but is not range-checked here, so a mes of 13 prints
        // as "13/2024".
        return String.format("%02d/%d", mes, ano);
    }

    public Integer getMes() {
        return mes;
    }

    public Integer getAno() {
        return ano;
    }

    public void setMes(final Integer mes) {
        this.mes = mes;
    }

    public void setAno(final Integer ano) {
        this.ano = ano;
    }
}
