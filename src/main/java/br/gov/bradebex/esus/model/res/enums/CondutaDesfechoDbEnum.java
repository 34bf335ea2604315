/*
 * Outcomes of a home-care visit, each a numeric id and a label, linked to a form-answer entity.
 * The three list methods return slices of values() by position, so declaration order is the
 * contract. Reordering or inserting a constant changes what every slice holds. The annotated
 * lookup resolves a stored id back to its constant.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;
import br.ufsc.bridge.pec.model.enums.ComboEnum;

import java.util.Arrays;
import java.util.List;

public enum CondutaDesfechoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, ComboEnum<Long>, EnumId<Long> {
    PERMANENCIA(7L, "Permanência"),
    ALTA_ADMINISTRATIVA(3L, "Alta administrativa"),
    ALTA_CLINICA(1L, "Alta clínica"),
    OBITO(9L, "Óbito"),
    
	ATENCAO_BASICA_AD1(2L, "Atenção Primária (AD1)"),
	SERVICO_URGENCIA_EMERGENCIA(4L, "Serviço de urgência e emergência"),
	SERVICO_INTERNACAO_HOSPITALAR(5L, "Serviço de internação hospitalar"),
	SAIDA_POR_OBITO(6L, "Saída por óbito / final de acompanhamento pós-óbito"),
	ACOMPANHAMENTO_POS_OBITO(8L, "Acompanhamento pós-óbito");

    private Long id;
    private String descricao;

    @Override
    public String getEntityClassName() {
        return "AtencaoDomiciliarDestino";
    }

    @Override
    public String getEntityAttributeName() {
        return "tipoCondutaDesfecho";
    }

    /**
     * Positions 0 to 3 give PERMANENCIA, ALTA_ADMINISTRATIVA, ALTA_CLINICA and OBITO, as a
     * fixed-size list that rejects add and remove.
     */
    public static List<CondutaDesfechoDbEnum> getCondutaDesfechoFichaAtendimentoAd() {
        return Arrays.asList(CondutaDesfechoDbEnum.values()).subList(0, 4);
    }

    /**
     * Positions 4 to 6 give ATENCAO_BASICA_AD1 and the urgency and hospital-admission services.
     */
    public static List<CondutaDesfechoDbEnum> getEncaminhamentoFichaAtendimentoAd() {
        return Arrays.asList(CondutaDesfechoDbEnum.values()).subList(4, 7);
    }

    /**
     * Returns the first seven constants, which leaves out the two post-death entries declared
     * last.
     */
    public static List<CondutaDesfechoDbEnum> getCondutaDesfechoPecAd() {
        return Arrays.asList(CondutaDesfechoDbEnum.values()).subList(0, 7);
    }

    /**
     * A null id returns null without scanning. An id with no constant, such as 10, also yields
     * null.
     */
    @GetDbEnumById
    public static CondutaDesfechoDbEnum getEnumById(final Long id) {
        if (id != null) {
            for (final CondutaDesfechoDbEnum dbEnum : CondutaDesfechoDbEnum.values()) {
                if (dbEnum.getId().equals(id)) {
                    return dbEnum;
                }
            }
        }
        return null;
    }

    public Long getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    CondutaDesfechoDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }
}
