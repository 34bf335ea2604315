/*
 * Generic search result of id, descricao and nuIdentificador; Lombok supplies accessors, toString,
 * a no-argument constructor and one taking all three fields in declared order.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.Metafy;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Metafy
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class DimensaoSearchDto {

    private Long id;
    private String descricao;
    private String nuIdentificador;
}
