/*
 * Carries two plain strings with Lombok accessors; nothing links it back to the selector object it
 * came from.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import lombok.Getter;
import lombok.Setter;

/**
 * One chosen value of a dynamic selector as the report prints it: the selector's label and the
 * value's text.
 */
@Getter
@Setter
public class QuadroConfigDynamicSeletorsDTO {

    private String label;
    private String valor;
}
