/*
 * Represents one team search result; @Data adds accessors, equals and hashCode, while toString is
 * written by hand.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.Metafy;
import lombok.Data;

@Metafy
@Data
public class DimensaoEquipeSearchDTO {

    private Long id;
    private String nome;
    private String ine;
    private String cnes;
    private String nomeUnidadeSaude;

    /**
     * For example, ine "0001" and nome "Equipe A" give "0001 - Equipe A"; a null field prints as
     * "null".
     */
    @Override
    public String toString() {
        return this.ine + " - " + this.nome;
    }
}
