/*
 * Defines five prescription types with integer codes 0 to 4 and display names, plus a lookup from
 * code to constant.
 */
package br.gov.bradebex.esus.enums;

import java.io.Serializable;

public enum TipoReceita implements Serializable {

    /**
     * Codes follow declaration order, so codigo equals ordinal() for every constant.
     */
    COMUM(0, "Comum"),
    ESPECIAL(1, "Especial"),
    ESPECIAL_BRANCA(2, "Especial - notificação branca"),
    ESPECIAL_AZUL(3, "Especial - notificação azul"),
    ESPECIAL_AMARELA(4, "Especial - notificação amarela");

    private int codigo;
    private String nome;

    /**
     * Retorna o enum do tipo de receita com o código informado, ou null se não houver.
     */
    public static TipoReceita getTipoReceitaEnumById(int id) {

        // Scans comparing primitive ints, so getTipoReceitaEnumById(3) returns ESPECIAL_AZUL, and
        // the int parameter can never be null.
        for (TipoReceita tipoReceita : values()) {
            if (tipoReceita.getCodigo() == id) {
                return tipoReceita;
            }
        }
        return null;
    }

    private TipoReceita(final int codigo, final String nome) {
        this.codigo = codigo;
        this.nome = nome;
    }

    private TipoReceita() {}

    public int getCodigo() {
        return this.codigo;
    }

    public String getNome() {
        return this.nome;
    }
}
