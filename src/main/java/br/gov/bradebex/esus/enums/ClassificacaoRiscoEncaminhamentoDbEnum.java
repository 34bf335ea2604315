/*
 * Maps the four encounter risk levels to fixed ids 0 to 3, each with a description, a hint and a
 * style-class string, and reports an entity class and attribute name through the form-answer
 * interface. The static getById lookup turns a stored id back into its constant.
 */
package br.gov.bradebex.esus.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.Arrays;

/**
 * Classificação do risco do paciente
 *
 */

public enum ClassificacaoRiscoEncaminhamentoDbEnum
    implements EnumDescription, RespostaFormularioEntityAssociable, EnumId {

    /**
     * Ids run 0 to 3 in declaration order, and description and hint hold the same text for every
     * constant.
     */
    EMERGENCIA(0L, "Emergência", "Emergência", "classificacao-risco-vermelho"),
    URGENCIA(1L, "Urgência", "Urgência", "classificacao-risco-amarelo"),
    PRIORITARIO(2L, "Prioritário", "Prioritário", "classificacao-risco-verde"),
    ELETIVO(3L, "Eletivo", "Eletivo", "classificacao-risco-azul");

    private Long id;
    private String descricao;
    private String hint;
    private String seletorCss;

    /**
     * Returns the same entity and attribute names for all four constants, so only getId tells them
     * apart here.
     */
    @Override
    public String getEntityClassName() {
        return "ClassificacaoRiscoEncaminhamento";
    }

    @Override
    public String getEntityAttributeName() {
        return "identificador";
    }

    /**
     * Scans values() and compares boxed ids with equals. getById(2L) returns PRIORITARIO, while an
     * unknown id such as 9L or a null id matches nothing and yields null.
     */
    @GetDbEnumById
    public static ClassificacaoRiscoEncaminhamentoDbEnum getById(final Long id) {

        return Arrays.stream(ClassificacaoRiscoEncaminhamentoDbEnum.values())
                .filter(s -> s.id.equals(id))
                .findFirst()
                .orElse(null);
    }

    private ClassificacaoRiscoEncaminhamentoDbEnum(final Long id,
            final String descricao,
            final String hint,
            final String seletorCss) {
        this.id = id;
        this.descricao = descricao;
        this.hint = hint;
        this.seletorCss = seletorCss;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public String getDescricao() {
        return this.descricao;
    }

    public String getHint() {
        return this.hint;
    }

    public String getSeletorCss() {
        return this.seletorCss;
    }
}
