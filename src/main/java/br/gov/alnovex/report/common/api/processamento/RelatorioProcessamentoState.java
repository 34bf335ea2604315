/*
 * A Serializable progress snapshot of one processing stage: its EtapaPaginaStatus, the current and
 * total page counts, an estimated remaining time, a child count, and start and finish times. The
 * nested enum lists three states, each carrying a display label that getLabel returns.
 */
package br.gov.alnovex.report.common.api.processamento;

import java.io.Serializable;

public class RelatorioProcessamentoState implements Serializable {

    private static final long serialVersionUID = 1L;

    private EtapaPaginaStatus etapaPaginaStatus;

    /**
     * This boxed Integer starts at 0, while totalPaginas stays null until it is set, so any ratio
     * of the two must first check totalPaginas for null and zero.
     */
    private Integer currentPage = 0;

    private Integer totalPaginas;

    private Long tempoRestanteEstimado;

    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the boxed fields around
     * it.
     */
    private int childsNumber;

    private Long startTime;

    private Long finishTime;

    public EtapaPaginaStatus getEtapaPaginaStatus() {
        return etapaPaginaStatus;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getTotalPaginas() {
        return totalPaginas;
    }

    public Long getTempoRestanteEstimado() {
        return tempoRestanteEstimado;
    }

    public int getChildsNumber() {
        return childsNumber;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setEtapaPaginaStatus(final EtapaPaginaStatus etapaPaginaStatus) {
        this.etapaPaginaStatus = etapaPaginaStatus;
    }

    public void setCurrentPage(final Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPaginas(final Integer totalPaginas) {
        this.totalPaginas = totalPaginas;
    }

    public void setTempoRestanteEstimado(final Long tempoRestanteEstimado) {
        this.tempoRestanteEstimado = tempoRestanteEstimado;
    }

    public void setChildsNumber(final int childsNumber) {
        this.childsNumber = childsNumber;
    }

    public void setStartTime(final Long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(final Long finishTime) {
        this.finishTime = finishTime;
    }

    public enum EtapaPaginaStatus {

        /**
         * Each label is fixed by the constructor and has no setter, so a constant's label never
         * changes at run time.
         */
        AGUARDANDO_INICIO("Aguardando inicio"), INICIANDO("Preparando etapa"), CONCLUIDO("Concluido");

        private String label;

        public String getLabel() {
            return label;
        }

        private EtapaPaginaStatus(final String label) {
            this.label = label;
        }
    }

}
