/*
 * Holds id, code and description of one result row; MDimensaoCidSearchDTO names these same
 * properties.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.Metafy;

@Metafy
public class DimensaoCidSearchDTO {
    private Long id;
    private String cogigo;
    private String descricao;

    /**
     * Takes id, cogigo, descricao in that order; both strings share a type, so swapped arguments
     * still compile.
     */
    public DimensaoCidSearchDTO(final Long id, final String cogigo, final String descricao) {
        this.id = id;
        this.cogigo = cogigo;
        this.descricao = descricao;
    }

    /**
     * Every field starts null here.
     */
    public DimensaoCidSearchDTO() {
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
