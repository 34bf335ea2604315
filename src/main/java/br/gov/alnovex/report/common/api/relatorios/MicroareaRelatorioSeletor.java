/*
 * Paged selector that filters microarea reports by team code and cnes, with Lombok accessors and
 * an equals that includes superclass state.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.gov.braretro.common.listing.BasePageSeletor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class MicroareaRelatorioSeletor extends BasePageSeletor {

    private String codigoEquipe;
    private String cnes;

    /**
     * Only null counts as absent; an empty string still reports true.
     */
    public boolean hasCodigoEquipe() {
        return codigoEquipe != null;
    }

    public boolean hasCnes() {
        return cnes != null;
    }
}
