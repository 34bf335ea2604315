/*
 * Turns the selector's list of label/value descriptions into one row per run of equal consecutive
 * labels, with the values joined by " | ". Only adjacent entries merge: labels A,A,B,A with values
 * x,y,z,w give rows A="x | y", B="z" and A="w".
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.common;

import br.gov.alnovex.report.common.api.painelquadrosfichas.QuadroConfigDynamicSeletorsDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubReportSerieHistoricaDynamicSelectors {

    public SubReportSerieHistoricaDynamicSelectors() {
    }

    public Collection<DTO> loadData(final RelatorioProducaoSerieHistoricaSeletor selectors) {
        final ArrayList<DTO> result = new ArrayList<DTO>();

        // Without descriptions the result is an empty list, not null.
        if (selectors.getDescricaoSeletores() != null) {
            String filtroOld = null;
            List<String> values = new ArrayList<String>();

            for (QuadroConfigDynamicSeletorsDTO quadroConfigDynamicSeletorsDTO : selectors.getDescricaoSeletores()) {
                // filtroOld starts as null, and equals(null) is false, so the first entry always
                // opens a group without emitting an empty row.
                if (!quadroConfigDynamicSeletorsDTO.getLabel().equals(filtroOld)) {
                    if (filtroOld != null) {
                        DTO dto = new DTO();
                        dto.setFiltro(filtroOld);
                        dto.setValorFiltro(StringUtils.join(values, " | "));
                        result.add(dto);
                    }

                    filtroOld = quadroConfigDynamicSeletorsDTO.getLabel();
                    values = new ArrayList<String>();
                }

                values.add(quadroConfigDynamicSeletorsDTO.getValor());
            }

            // The last group is flushed here, because the loop emits a group only when the next
            // label differs.
            if (filtroOld != null) {
                DTO dto = new DTO();
                dto.setFiltro(filtroOld);
                dto.setValorFiltro(StringUtils.join(values, " | "));
                result.add(dto);
            }
        }

        return result;
    }

    /**
     * One output row: the label and its joined values. It is read by the Jasper subreport through
     * the getters.
     */
    public static class DTO {
        public String filtro;
        public String valorFiltro;

        public String getFiltro() {
            return filtro;
        }

        public String getValorFiltro() {
            return valorFiltro;
        }

        public void setFiltro(final String filtro) {
            this.filtro = filtro;
        }

        public void setValorFiltro(final String valorFiltro) {
            this.valorFiltro = valorFiltro;
        }
    }
}
