/*
 * Tracks progress and timing for a Flow tree in a map from path key to StatusStep. defineFlow must
 * run after definePathKeys, because it reads each step's key, and it registers the tree in
 * pre-order, so the map iterates parents before their children. While registering, each leaf's
 * total of 1 is added to every registered ancestor, so a flow's totalPage ends up equal to the
 * number of leaves below it. Every method that takes a key does nothing for an unknown key;
 * getExecutionTime returns -1 instead.
 */
package br.gov.alnovex.report.common.api.processamento;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FlowMonitoring {

    private final Map<String, StatusStep> statuSteps = new LinkedHashMap<String, FlowMonitoring.StatusStep>();

    /**
     * Each non-flow descendant needs a non-null parent; if that parent's key is not registered
     * yet, the count is silently skipped, which is why the flow is put before its children.
     */
    public void defineFlow(Flow flow) {
        List<Step> childs = flow.getSteps();

        StatusStep statusStep = new StatusStep();
        statusStep.name = flow.getName();
        statusStep.leaf = false;

        statuSteps.put(flow.getPathKey(), statusStep);

        for (Step step : childs) {
            if (step instanceof Flow) {
                defineFlow((Flow) step);
            } else {
                defineStep(step);
            }
        }
    }

    private void defineStep(Step step) {
        StatusStep statusStep = new StatusStep();
        statusStep.name = step.getName();
        statusStep.leaf = true;
        statusStep.totalPage = 1L;

        statuSteps.put(step.getPathKey(), statusStep);
        // Example: root "1" holds leaves "1:1" and "1:2" and a subflow "1:3" with leaf "1:3:1";
        // "1:3" ends with a total of 1 and "1" with a total of 3.
        increaseTotalPage(step.getParent().getPathKey());
    }

    /**
     * Returns the live map, not a copy, so callers see later updates.
     */
    public Map<String, StatusStep> getStatuSteps() {
        return statuSteps;
    }

    public void setStartTime(String pathKey, long time) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep == null)
            return;

        statusStep.startTime = time;
    }

    public void setFinishTime(String pathKey, long time) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep == null)
            return;

        statusStep.finishTime = time;
    }

    public void setTotalPage(String pathKey, Long totalPage) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep == null)
            return;

        statusStep.totalPage = totalPage;
    }

    public void setTempoTotalEstimado(String pathKey, long tempoTotalEstimado) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep == null)
            return;

        statusStep.tempoTotalEstimado = tempoTotalEstimado;
    }

    /**
     * A leaf counts only itself. A flow entry also increments each registered ancestor. Synchronized:
     * the branches of a parallel group count into the same ancestors.
     */
    public synchronized void increaseCurrentPage(String pathKey) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep == null)
            return;

        statusStep.currentPage = statusStep.currentPage + 1L;

        // A leaf stops here; a flow keeps climbing until the parent key is unregistered, for
        // example from "1:3" to "1" and then to the empty key.
        if (!statusStep.leaf)
            increaseCurrentPage(extractParentPathKey(pathKey));
    }

    public void increaseTotalPage(String pathKey) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep == null)
            return;

        statusStep.totalPage = statusStep.totalPage + 1L;
        increaseTotalPage(extractParentPathKey(pathKey));
    }

    /**
     * Drops the last colon-separated segment: "1:3:1" gives "1:3", and a one-segment key gives an
     * empty string, which ends both upward walks.
     */
    private String extractParentPathKey(String pathKey) {
        String[] split = pathKey.split(":");
        return StringUtils.join(Arrays.copyOf(split, split.length - 1), ":");
    }

    public Long getExecutionTime(String pathKey) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep == null)
            return -1L;

        // A -1 result means either an unknown key or a missing start or finish time, so callers
        // cannot tell those cases apart.
        if (statusStep.getStartTime() == null || statusStep.getFinishTime() == null)
            return -1L;

        return statusStep.getFinishTime() - statusStep.getStartTime();
    }

    public void setTempoPages(String pathKey, long tempoPages) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep != null)
            statusStep.tempoPages = tempoPages;
    }

    public void setTempoMaximoProcess(String pathKey, long tempoMaximoProcess) {
        StatusStep statusStep = statuSteps.get(pathKey);
        // Keeps the largest value seen rather than the last one; because it starts at 0, a
        // negative input is never stored.
        if (statusStep != null)
            statusStep.tempoMaximoProcess = Math.max(statusStep.tempoMaximoProcess, tempoMaximoProcess);
    }

    public void setTempoMedioProcess(String pathKey, long tempoMedioProcess) {
        StatusStep statusStep = statuSteps.get(pathKey);
        if (statusStep != null)
            statusStep.tempoMedioProcess = tempoMedioProcess;
    }

    public static class StatusStep {

        private boolean leaf;

        private String name;

        private Long startTime;

        private Long finishTime;

        public boolean isLeaf() {
            return leaf;
        }

        public String getName() {
            return name;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Long getFinishTime() {
            return finishTime;
        }

        private Long currentPage = 0L;

        public Long getCurrentPage() {
            return currentPage;
        }

        private Long totalPage = 0L;

        /**
         * This is the only counter without an initializer, so it stays null until
         * setTempoTotalEstimado runs.
         */
        private Long tempoTotalEstimado;

        public Long getTotalPage() {
            return totalPage;
        }

        public Long getTempoTotalEstimado() {
            return tempoTotalEstimado;
        }

        private Long tempoPages = 0L;

        public Long getTempoPages() {
            return tempoPages;
        }

        private Long tempoMaximoProcess = 0L;

        public Long getTempoMaximoProcess() {
            return tempoMaximoProcess;
        }

        private Long tempoMedioProcess = 0L;

        public Long getTempoMedioProcess() {
            return tempoMedioProcess;
        }
    }
}
