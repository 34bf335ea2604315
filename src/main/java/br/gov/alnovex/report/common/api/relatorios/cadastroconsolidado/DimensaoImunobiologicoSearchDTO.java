/*
 * Result row with four values, id, identifying number, sigla and description, matched one for one
 * by MDimensaoImunobiologicoSearchDTO.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.Metafy;

@Metafy
public class DimensaoImunobiologicoSearchDTO {
    private Long id;
    private String nuIdentificador;
    private String sigla;
    private String descricao;

    /**
     * Takes four arguments in the order id, nuIdentificador, sigla, descricao; the three Strings
     * share a type, so any two swapped still compile.
     */
    public DimensaoImunobiologicoSearchDTO(final Long id, final String nuIdentificador, final String sigla, final String descricao) {
        this.id = id;
        this.nuIdentificador = nuIdentificador;
        this.sigla = sigla;
        this.descricao = descricao;
    }

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public DimensaoImunobiologicoSearchDTO() {
        // vazio
    }

    public Long getId() {
        return id;
    }

    public String getNuIdentificador() {
        return nuIdentificador;
    }

    public String getSigla() {
        return sigla;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setNuIdentificador(final String nuIdentificador) {
        this.nuIdentificador = nuIdentificador;
    }

    public void setSigla(final String sigla) {
        this.sigla = sigla;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }
}
