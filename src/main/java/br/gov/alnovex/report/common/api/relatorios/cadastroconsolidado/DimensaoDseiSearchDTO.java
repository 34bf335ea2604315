/*
 * Result row holding id, identifying number and description, with MDimensaoDseiSearchDTO naming
 * the same three properties.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.Metafy;

@Metafy
public class DimensaoDseiSearchDTO {
    private Long id;
    private String nuIdentificador;
    private String descricao;

    /**
     * Positional order is id, nuIdentificador, descricao; swapping the two String arguments
     * compiles unnoticed.
     */
    public DimensaoDseiSearchDTO(final Long id, final String nuIdentificador, final String descricao) {
        this.id = id;
        this.nuIdentificador = nuIdentificador;
        this.descricao = descricao;
    }

    /**
     * Fields stay null until set, so callers of the getters can receive null.
     */
    public DimensaoDseiSearchDTO() {
        // vazio
    }

    public Long getId() {
        return id;
    }

    public String getNuIdentificador() {
        return nuIdentificador;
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

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }
}
