/*
 * Result row of id, code and description, with the code property spelled cogigo throughout its
 * constructor, getter and setter.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.Metafy;

@Metafy
public class DimensaoProcedimentoSearchDTO {
    private Long id;
    private String cogigo;
    private String descricao;

    /**
     * Order is id, cogigo, descricao; the two Strings can be swapped without a compile error.
     */
    public DimensaoProcedimentoSearchDTO(final Long id, final String cogigo, final String descricao) {
        this.id = id;
        this.cogigo = cogigo;
        this.descricao = descricao;
    }

    /**
     * All fields start null.
     */
    public DimensaoProcedimentoSearchDTO() {
        // vazio
    }

    public Long getId() {
        return id;
    }

    public String getCogigo() {
        return cogigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setCogigo(final String cogigo) {
        this.cogigo = cogigo;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }
}
