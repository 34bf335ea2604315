/*
 * A Step that owns an ordered list of child steps, so flows nest into a tree. definePathKeys
 * numbers the children depth first so that each key extends its parent's key, and
 * getRecursiveSteps flattens the tree in pre-order, starting with the flow itself. Parallel adds
 * no behavior of its own.
 */
package br.gov.alnovex.report.common.api.processamento;

import java.util.LinkedList;
import java.util.List;

public class Flow extends Step {

    private List<Step> steps = new LinkedList<Step>();

    public Flow(String path) {
        super(null, path);
    }

    public List<Step> getSteps() {
        return steps;
    }

    @Override
    public void definePathKeys(String key) {
        this.setPathKey(key);
        int child = 1;
        for (Step step : steps) {
            // Keys are 1-based: under "1", children get "1:1" and "1:2", and a nested flow at
            // "1:2" gives its own children "1:2:1" and so on.
            step.definePathKeys(this.getPathKey() + ":" + (child++));
        }
    }

    public List<Step> getRecursiveSteps() {
        List<Step> result = new LinkedList<Step>();
        result.add(this);

        for (Step step : steps) {
            if (step instanceof Flow)
                result.addAll(((Flow) step).getRecursiveSteps());
            else
                result.add(step);
        }

        return result;
    }

    public static class Parallel extends Flow {
        public Parallel(String path) {
            super(path);
        }
    }
}
