/*
 * Assembles the individual procedures panel. It supplies the panel title from the procedure type
 * enum, the list of board configuration classes the panel shows, and the dynamic selectors a user
 * can filter by. Each method fills the collection passed in by the caller rather than returning a
 * new one.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaProcedimento implements PainelFichasQuadrosConfig {
    @Override
    public String getTitle() {
        return PainelFichasQuadroTypes.PROCEDIMENTO_INDIVIDUALIZADO.getName();
    }

    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
        quadros.add(QuadroConfigRelatorioProcedimentoTotalizador.class);
        quadros.add(QuadroConfigFichaProcedimentoTurno.class);
        quadros.add(QuadroConfigFichaProcedimentoFaixaEtaria.class);
        quadros.add(QuadroConfigFichaProcedimentoSexo.class);
        quadros.add(QuadroConfigFichaProcedimentoLocalAtendimento.class);
        quadros.add(QuadroConfigFichaProcedimentoDadoGeral.class);
        quadros.add(QuadroConfigFichaProcedimentoPequenasCirurgias.class);
        quadros.add(QuadroConfigFichaProcedimentoTesteRapido.class);
        quadros.add(QuadroConfigFichaProcedimentoAdmMedicamento.class);
        quadros.add(QuadroConfigFichaProcedimentoOutro.class);
        quadros.add(QuadroConfigDynamicSeletors.class);
    }

    @Override
    public void defineSelectors(List<DynamicSelector<?>> list) {
        // Appends every procedure selector, so a selector that one of the boards filters on must
        // be included in ALL_SELECTORS to be offered here.
        list.addAll(RelatorioFichaProcedimentosSeletores.ALL_SELECTORS);
    }
}
