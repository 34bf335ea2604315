/*
 * A result bean carrying a unit's id, name and CNES code, with Lombok accessors, toString and a
 * no-arg constructor so it can be filled property by property.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.Metafy;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One health unit found by the unit search.
 */
@Metafy
@Getter
@Setter
@ToString
@NoArgsConstructor
public class DimensaoUnidadeSaudeSearchDTO {

    private Long id;
    private String nome;
    private String cnes;
}
