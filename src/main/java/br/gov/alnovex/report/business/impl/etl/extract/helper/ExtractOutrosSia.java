/*
 * Splits a list of exam transports into requested and evaluated exam-code lists, using the "S" and
 * "A" flags each exam carries in getSolicitadoAvaliado.
 */
package br.gov.alnovex.report.business.impl.etl.extract.helper;

import br.gov.bradebex.esus.cds.transport.dto.common.OutrosSiaTransport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExtractOutrosSia {

    /**
     * Holds the two lists by reference, without copying; extract always fills both with non-null
     * lists.
     */
    public static class OutrosSiaDto {
        List<String> avaliados;
        List<String> solicitados;

        public OutrosSiaDto(List<String> avaliados, List<String> solicitados) {
            this.avaliados = avaliados;
            this.solicitados = solicitados;
        }

        public List<String> getAvaliados() {
            return avaliados;
        }

        public List<String> getSolicitados() {
            return solicitados;
        }
    }

    public static OutrosSiaDto extract(List<OutrosSiaTransport> outrosSiaTransports) {
        List<String> avaliados = new ArrayList<>();
        List<String> solicitados = new ArrayList<>();

        // A null input gives two empty lists, never null.
        if (outrosSiaTransports == null) {
            return new OutrosSiaDto(avaliados, solicitados);
        }

        for (OutrosSiaTransport outrosSiaTransport : outrosSiaTransports) {
            // An exam with no flag list is skipped entirely.
            if (outrosSiaTransport.getSolicitadoAvaliado() == null) {
                continue;
            }

            // Each flag is handled on its own: a code flagged both "S" and "A" goes into both
            // lists, a repeated flag adds it twice, and other flags or blank codes add nothing.
            for (String flagSolicitadoAvaliado : outrosSiaTransport.getSolicitadoAvaliado()) {
                if ("S".equals(flagSolicitadoAvaliado) && StringUtils.isNotBlank(outrosSiaTransport.getCodigoExame())) {
                    solicitados.add(outrosSiaTransport.getCodigoExame());
                } else if ("A".equals(flagSolicitadoAvaliado)
                        && StringUtils.isNotBlank(outrosSiaTransport.getCodigoExame())) {
                    avaliados.add(outrosSiaTransport.getCodigoExame());
                }
            }
        }

        return new OutrosSiaDto(avaliados, solicitados);
    }

}
