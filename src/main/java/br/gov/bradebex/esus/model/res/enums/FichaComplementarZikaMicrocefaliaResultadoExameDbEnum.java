/*
 * Possible results for the Zika/microcephaly supplementary form, each a numeric id, the exam it
 * belongs to and a label. Constants are declared grouped by exam. The per-exam list methods take
 * fixed position ranges from values(), so the grouping depends on declaration order rather than on
 * the exam field. Ids run from 1 to 18 and equal position plus one, and the annotated lookup uses
 * them to rebuild a constant from a stored id.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.Arrays;
import java.util.List;

public enum FichaComplementarZikaMicrocefaliaResultadoExameDbEnum
         implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {
	
	PRESENTE_BILATERAL(1L, ExameZikaEnum.OLHINHO, "Presente bilateral"),
	DUVIDOSO_OU_AUSENTE(2L, ExameZikaEnum.OLHINHO, "Duvidoso ou ausente"),
	
	FUNDO_OLHO_NORMAL(3L, ExameZikaEnum.FUNDO_OLHO, "Normal"),
	FUNDO_OLHO_ALTERADO(4L, ExameZikaEnum.FUNDO_OLHO, "Alterado"),
	
	ORELHINHA_PASSOU(5L, ExameZikaEnum.ORELHINHA, "Passou"),
	ORELHINHA_FALHOU(6L, ExameZikaEnum.ORELHINHA, "Falhou"),
	
	TRANSFONTANELA_NORMAL(7L, ExameZikaEnum.TRANSFONTANELA, "Normal"),
	TRANSFONTANELA_SUGESTIVO_INFECCAO_CONGENITA(8L, ExameZikaEnum.TRANSFONTANELA, "Sugestivo de infecção congênita"),
	TRANSFONTANELA_OUTRAS_ALTERACOES(9L, ExameZikaEnum.TRANSFONTANELA, "Outras alterações"),
	TRANSFONTANELA_INDETERMINADO(10L, ExameZikaEnum.TRANSFONTANELA, "Indeterminado"),
	
	TOMOGRAFIA_NORMAL(11L, ExameZikaEnum.TOMOGRAFIA, "Normal"),
	TOMOGRAFIA_SUGESTIVO_INFECCAO_CONGENITA(12L, ExameZikaEnum.TOMOGRAFIA, "Sugestivo de infecção congênita"),
	TOMOGRAFIA_OUTRAS_ALTERACOES(13L, ExameZikaEnum.TOMOGRAFIA, "Outras alterações"),
	TOMOGRAFIA_INDETERMINADO(14L, ExameZikaEnum.TOMOGRAFIA, "Indeterminado"),
	
	RESSONANCIA_NORMAL(15L, ExameZikaEnum.RESSONANCIA, "Normal"),
	RESSONANCIA_SUGESTIVO_INFECCAO_CONGENITA(16L, ExameZikaEnum.RESSONANCIA, "Sugestivo de infecção congênita"),
	RESSONANCIA_OUTRAS_ALTERACOES(17L, ExameZikaEnum.RESSONANCIA, "Outras alterações"),
	RESSONANCIA_INDETERMINADO(18L, ExameZikaEnum.RESSONANCIA, "Indeterminado");

    private final Long id;

    /**
     * Links each result to its exam. The list methods don't read it, so keeping it in step with
     * the position ranges rests on the declarations.
     */
    private final ExameZikaEnum exame;

    private final String descricao;

    /**
     * Scans in declaration order. A null id matches nothing because Long.equals(null) is false, so
     * it returns null, as does any id outside 1 to 18.
     */
    @GetDbEnumById
    public static FichaComplementarZikaMicrocefaliaResultadoExameDbEnum getFichaComplementarResultadoExameById(final Long id) {
        for (final FichaComplementarZikaMicrocefaliaResultadoExameDbEnum dbEnum : FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.values()) {
            if (dbEnum.getId().equals(id)) {
                return dbEnum;
            }
        }
        return null;
    }
    
    /**
     * Positions 0 and 1 give the two eye-test results, ids 1 and 2. The result is a fixed-size
     * view, so add and remove throw.
     */
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getTesteOlhinho() {
    	return Arrays.asList(values()).subList(0, 2);
    }
    
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getExameFundoOlho() {
    	return Arrays.asList(values()).subList(2, 4);
    }
    
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getTesteOrelhinha() {
    	return Arrays.asList(values()).subList(4, 6);
    }
    
    /**
     * Each imaging exam has four results: positions 6 to 9 hold ids 7 to 10, all tied to
     * TRANSFONTANELA.
     */
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getUSTransfontanela() {
    	return Arrays.asList(values()).subList(6, 10);
    }
    
    /**
     * Positions 10 to 13 give ids 11 to 14, the tomography results.
     */
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getTomografiaComputadorizada() {
    	return Arrays.asList(values()).subList(10, 14);
    }
    
    /**
     * Positions 14 to 17 close the enum. A constant added after them wouldn't enter this list.
     */
    public static List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getRessonanciaMagnetica() {
    	return Arrays.asList(values()).subList(14, 18);
    }

    @Override
    public String getEntityClassName() {
        return "FichaComplementarZikaMicrocefaliaTipoExame";
    }

    @Override
    public String getEntityAttributeName() {
        return "fichaComplementarZikaMicrocefaliaResultadoExameDbEnum";
    }

    @Override
    public Long getId() {
        return this.id;
    }

	public ExameZikaEnum getExame() {
		return exame;
	}
	
    @Override
    public String getDescricao() {
        return this.descricao;
    }

    FichaComplementarZikaMicrocefaliaResultadoExameDbEnum(
    		final Long id,
    		final ExameZikaEnum exame,
            final String descricao) {
        this.id = id;
        this.exame = exame;
        this.descricao = descricao;
    }
}
