/*
 * Home-care modality codes: each constant pairs a stored numeric id with a short label and a full
 * label. The id is the persisted value, and the annotated lookup turns it back into a constant.
 * The two entity-name methods tie the enum to a form-answer entity and its attribute. Three static
 * builders return fixed subsets for selection lists, each as a newly built list, so callers may
 * change it without affecting later calls.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;
import br.ufsc.bridge.pec.model.enums.ComboEnum;

import java.util.ArrayList;
import java.util.List;

public enum AtencaoDomiciliarModalidadeDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, ComboEnum<Long>, EnumId<Long> {
    MODALIDADE_AD_1(1L, "AD1", "Modalidade AD 1"),
    MODALIDADE_AD_2(2L, "AD2", "Modalidade AD 2"),
    MODALIDADE_AD_3(3L, "AD3", "Modalidade AD 3"),
    INELEGIVEL(4L, "Inelegível", "Inelegível"),
    POS_OBITO(5L, "Pós-Óbito", "Acompanhamento pós-óbito");

    /**
     * Stored id. Lookups compare it with equals, so ids must stay distinct (currently 1 to 5) for
     * a lookup to be unambiguous.
     */
    private Long id;
    private String descricao;
    private String descricaoCompleta;

    @Override
    public String getEntityClassName() {
        return "AtencaoDomiciliarModalidade";
    }

    @Override
    public String getEntityAttributeName() {
        return "tipoADModalidade";
    }

    /**
     * Linear scan in declaration order. Long.equals(null) is false, so a null id or an unknown one
     * such as 6 falls through to null rather than throwing.
     */
    @GetDbEnumById
    public static AtencaoDomiciliarModalidadeDbEnum getEnumById(final Long id) {
        for (final AtencaoDomiciliarModalidadeDbEnum dbEnum : AtencaoDomiciliarModalidadeDbEnum.values()) {
            if (dbEnum.getId().equals(id)) {
                return dbEnum;
            }
        }
        return null;
    }

    /**
     * Builds a new ArrayList on each call holding the three AD modalities plus post-death
     * follow-up, leaving out INELEGIVEL.
     */
    public static List<AtencaoDomiciliarModalidadeDbEnum> getModalidadesEPosObito() {
    	List<AtencaoDomiciliarModalidadeDbEnum> list = new ArrayList<AtencaoDomiciliarModalidadeDbEnum>();
    	list.add(MODALIDADE_AD_1);
    	list.add(MODALIDADE_AD_2);
    	list.add(MODALIDADE_AD_3);
    	list.add(POS_OBITO);
    	return list;
    }
    
    /**
     * Only the three AD modalities, in id order; neither INELEGIVEL nor POS_OBITO is included.
     */
    public static List<AtencaoDomiciliarModalidadeDbEnum> getModalidadesAd() {
    	List<AtencaoDomiciliarModalidadeDbEnum> list = new ArrayList<AtencaoDomiciliarModalidadeDbEnum>();
    	list.add(MODALIDADE_AD_1);
    	list.add(MODALIDADE_AD_2);
    	list.add(MODALIDADE_AD_3);
    	return list;
    }
    
    /**
     * Holds the same three AD modalities followed by INELEGIVEL, without POS_OBITO; the insertion
     * order here is the order callers receive.
     */
    public static List<AtencaoDomiciliarModalidadeDbEnum> getModalidadesAdEInelegivel() {
    	List<AtencaoDomiciliarModalidadeDbEnum> list = new ArrayList<AtencaoDomiciliarModalidadeDbEnum>();
    	list.add(MODALIDADE_AD_1);
    	list.add(MODALIDADE_AD_2);
    	list.add(MODALIDADE_AD_3);
    	list.add(INELEGIVEL);
    	return list;
    }
    
    public Long getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getDescricaoCompleta() {
        return descricaoCompleta;
    }

    AtencaoDomiciliarModalidadeDbEnum(final Long id, final String descricao, final String descricaoCompleta) {
        this.id = id;
        this.descricao = descricao;
        this.descricaoCompleta = descricaoCompleta;
    }
}
