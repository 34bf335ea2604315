/*
 * Holds a start and end month-year pair and renders them as one period label.
 */
package br.gov.alnovex.report.common.api.relatorios;

public class MesAnoPeriodoSeletor {
    private MesAnoSeletor mesAnoInicial;
    private MesAnoSeletor mesAnoFinal;

    @Override
    public String toString() {
        // Joins the two selectors with the character á between spaces; if either one is null this
        // throws NullPointerException, since toString is called on it.
        return this.mesAnoInicial.toString() + " \u00e1 " + this.mesAnoFinal.toString();
    }

    public MesAnoSeletor getMesAnoInicial() {
        return mesAnoInicial;
    }

    public MesAnoSeletor getMesAnoFinal() {
        return mesAnoFinal;
    }

    public void setMesAnoInicial(final MesAnoSeletor mesAnoInicial) {
        this.mesAnoInicial = mesAnoInicial;
    }

    public void setMesAnoFinal(final MesAnoSeletor mesAnoFinal) {
        this.mesAnoFinal = mesAnoFinal;
    }
}
