/*
 * Adapts a ProblemaCondicaoTransport into the values a fact row needs for one problem or
 * condition. Codes, UUIDs, the evolution sequence and the situation are copied as given. The start
 * and end dates are turned into time-dimension ids through DateUtils.parseInstantToIdDimTempo, and
 * the evaluated flag becomes a 0/1 integer.
 */
package br.gov.alnovex.report.business.impl.etl.fato.common;

import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.ufsc.bridge.pec.backend.common.util.DateUtils;

public class ProblemaCondicaoDto {
    private final String ciap;
    private final String cid;
    private final String uuidProblema;
    private final String coUnicoEvolucao;
    private final Long coSequencialEvolucao;
    private final Long coDimSituacaoProblema;
    /**
     * Left null when the transport has no start date, because the conversion runs only for a
     * non-null Date. coDimDataFimProblema follows the same rule for the end date.
     */
    private Long coDimDataInicioProblema;
    private Long coDimDataFimProblema;
    private Integer stAvaliado;

    public ProblemaCondicaoDto(ProblemaCondicaoTransport transport) {
        this.ciap = transport.getCiap();
        this.cid = transport.getCid10();
        this.uuidProblema = transport.getUuidProblema();
        this.coUnicoEvolucao = transport.getUuidEvolucaoProblema();
        this.coSequencialEvolucao = transport.getCoSequencialEvolucao();
        // The situation value from the transport is stored directly as the dimension key, with no
        // lookup.
        this.coDimSituacaoProblema = transport.getSituacao();

        if (transport.getDataInicioProblema() != null) {
            this.coDimDataInicioProblema = DateUtils.parseInstantToIdDimTempo(transport.getDataInicioProblema().toInstant());
        }
        if (transport.getDataFimProblema() != null) {
            this.coDimDataFimProblema = DateUtils.parseInstantToIdDimTempo(transport.getDataFimProblema().toInstant());
        }
        if (transport.getIsAvaliado() != null) {
            // Boolean.TRUE becomes 1 and Boolean.FALSE becomes 0, while null leaves stAvaliado
            // null, so all three states stay distinct.
            this.stAvaliado = transport.getIsAvaliado() ? 1 : 0;
        }
    }

    public String getCiap() {
        return ciap;
    }

    public String getCid() {
        return cid;
    }

    public String getUuidProblema() {
        return uuidProblema;
    }

    public String getCoUnicoEvolucao() {
        return coUnicoEvolucao;
    }

    public Long getCoSequencialEvolucao() {
        return coSequencialEvolucao;
    }

    public Long getCoDimSituacaoProblema() {
        return coDimSituacaoProblema;
    }

    public Long getCoDimDataInicioProblema() {
        return coDimDataInicioProblema;
    }

    public Long getCoDimDataFimProblema() {
        return coDimDataFimProblema;
    }

    public Integer getStAvaliado() {
        return stAvaliado;
    }
}
