/*
 * Holds the three inputs that pick a historical production series: a panel QuadroType, a form type
 * and a selector. It is a mutable bean with a no-argument constructor and an all-fields
 * constructor, so it can be filled by setters after creation or built in one step.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.painelquadros.QuadroType;

public class RelatorioProducaoSerieHistoricaDto {

    private QuadroType quadroType;

    private PainelFichasQuadroTypes types;

    private RelatorioProducaoSerieHistoricaSeletor seletor;

    public QuadroType getQuadroType() {
        return quadroType;
    }

    public PainelFichasQuadroTypes getTypes() {
        return types;
    }

    public RelatorioProducaoSerieHistoricaSeletor getSeletor() {
        return seletor;
    }

    public void setQuadroType(final QuadroType quadroType) {
        this.quadroType = quadroType;
    }

    public void setTypes(final PainelFichasQuadroTypes types) {
        this.types = types;
    }

    public void setSeletor(final RelatorioProducaoSerieHistoricaSeletor seletor) {
        this.seletor = seletor;
    }

    public RelatorioProducaoSerieHistoricaDto() {
    }

    /**
     * Assigns the three arguments exactly as given, with no null checks, so any of them may still
     * be null afterwards.
     */
    public RelatorioProducaoSerieHistoricaDto(final QuadroType quadroType,
                                              final PainelFichasQuadroTypes types,
                                              final RelatorioProducaoSerieHistoricaSeletor seletor) {
        this.quadroType = quadroType;
        this.types = types;
        this.seletor = seletor;
    }
}
