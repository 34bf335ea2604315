/*
 * Holds one professional search result, combining the person's identifiers with cbo, team and
 * health unit details; Lombok adds getters and setters.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.Metafy;
import lombok.Getter;
import lombok.Setter;

@Metafy
@Getter
@Setter
public class DimensaoProfissionalSearchDTO {

    private Long idDimAgrupadorFiltro;
    private Long id;
    private Long idDimensaoCbo;
    private String nome;
    private String cns;
    private String cboCodigo;
    private String cboNome;
    private String ine;
    private String nomeEquipe;
    private String cnes;
    private String nomeUnidadeSaude;

    /**
     * Prints ine and nome, e.g. "0001 - Nome"; a row without an ine gives "null - Nome".
     */
    @Override
    public String toString() {
        return this.ine + " - " + this.nome;
    }
}
