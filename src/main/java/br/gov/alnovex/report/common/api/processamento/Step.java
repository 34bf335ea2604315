/*
 * A node in a processing tree that holds its parent, a name, and a path key assigned later through
 * definePathKeys. A plain Step only stores the key it is given, while Flow overrides that method
 * to number its children.
 */
package br.gov.alnovex.report.common.api.processamento;

public class Step {

    private Step parent;

    private String pathKey;

    private String name;

    public Step(Step parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public void definePathKeys(String key) {
        pathKey = key;
    }

    public String getLogId() {
        return "";
    }

    public Step getParent() {
        return parent;
    }

    public String getPathKey() {
        return pathKey;
    }

    public String getName() {
        return name;
    }

    public void setParent(final Step parent) {
        this.parent = parent;
    }

    public void setPathKey(final String pathKey) {
        this.pathKey = pathKey;
    }

    public void setName(final String name) {
        this.name = name;
    }

}
