/*
 * Mutable carrier for one form panel's display data: its title, its PainelFichasQuadroTypes, a
 * String-to-String map named quadrosClassTitle, the selector definitions and a list of initial
 * values. The getters and setters store and return the given references with no copying or checks,
 * and every field is null until it is set.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.List;
import java.util.Map;

public class PainelFichasQuadrosItensDTO {

    private String title;
    private PainelFichasQuadroTypes type;
    private Map<String, String> quadrosClassTitle;
    /**
     * The wildcard lets one list mix selectors with different value types, such as
     * DynamicSelectorProcedimento with String values and DynamicSelectorRangeValueUnit with
     * RangeValueUnit values.
     */
    private List<DynamicSelector<?>> seletorDefinitions;
    private List<String> initialValues;

    public String getTitle() {
        return title;
    }

    public PainelFichasQuadroTypes getType() {
        return type;
    }

    public Map<String, String> getQuadrosClassTitle() {
        return quadrosClassTitle;
    }

    public List<DynamicSelector<?>> getSeletorDefinitions() {
        return seletorDefinitions;
    }

    public List<String> getInitialValues() {
        return initialValues;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setType(final PainelFichasQuadroTypes type) {
        this.type = type;
    }

    public void setQuadrosClassTitle(final Map<String, String> quadrosClassTitle) {
        this.quadrosClassTitle = quadrosClassTitle;
    }

    public void setSeletorDefinitions(final List<DynamicSelector<?>> seletorDefinitions) {
        this.seletorDefinitions = seletorDefinitions;
    }

    public void setInitialValues(final List<String> initialValues) {
        this.initialValues = initialValues;
    }

}
