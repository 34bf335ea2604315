/*
 * Holds one board-and-fiche report request: the board type, the panel type and its selector. All
 * three are set once through the Lombok constructor and read through generated getters.
 */
package br.gov.alnovex.report.common.api.relatorios.ficha;

import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Constructor parameters follow field declaration order (type, quadroType, selectors), so
 * reordering fields changes every call site.
 */
@AllArgsConstructor
@Getter
public class RelatorioFichasDto implements Serializable {
    private PainelFichasQuadroTypes type;
    private QuadroType quadroType;
    private RelatorioFichaSeletor selectors;
}
