/*
 * Result row holding id, identifying number and description, read and written through plain
 * getters and setters.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.Metafy;

@Metafy
public class DimensaoPoloBaseSearchDTO {
    private Long id;
    private String nuIdentificador;
    private String descricao;

    /**
     * Order is id, nuIdentificador, descricao; the two String parameters can be swapped without a
     * compile error.
     */
    public DimensaoPoloBaseSearchDTO(final Long id, final String nuIdentificador, final String descricao) {
        this.id = id;
        this.nuIdentificador = nuIdentificador;
        this.descricao = descricao;
    }

    /**
     * Leaves every field null; getters return null until set.
     */
    public DimensaoPoloBaseSearchDTO() {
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
