/*
 * A bean with a single description, with Lombok accessors, toString and a no-arg constructor,
 * marked @Metafy like the other selector beans.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.Metafy;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A value found in a fact's own text column (e.g. a vaccine lot or maker), for the dynamic
 * selectors that search facts directly.
 */
@Metafy
@Getter
@Setter
@ToString
@NoArgsConstructor
public class DimensaoInFactSearchDto {

    private String descricao;
}
