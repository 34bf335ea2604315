/*
 * Holds one municipality search result with its id, name, and state name and sigla; Lombok adds
 * the getters and setters.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.Metafy;
import lombok.Getter;
import lombok.Setter;

@Metafy
@Getter
@Setter
public class DimensaoMunicipioSearchDTO {

    private Long id;
    private String nome;
    private String nomeEstado;
    private String siglaEstado;
}
