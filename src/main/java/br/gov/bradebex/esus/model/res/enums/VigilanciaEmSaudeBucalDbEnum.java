/*
 * Enumerates oral-health surveillance findings, each a numeric id with a description, with
 * NAO_IDENTIFICADO for none found. getEvolucaoAvaliacao offers a fixed subset for callers, and
 * getEnumById maps a stored id back by scanning values(). Every constant reports the same entity
 * class and attribute names.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.Arrays;
import java.util.List;

public enum VigilanciaEmSaudeBucalDbEnum implements EnumDescription,
        RespostaFormularioEntityAssociable, EnumId<Long> {

  ABSCESSO_DENTO_ALVEOLAR(1L, "Abscesso dentoalveolar"), 
  ALTERACAO_EM_TECIDOS_MOLES(2L, "Alteração em tecidos moles"), 
  DOR_DE_DENTE(3L, "Dor de dente"), 
  FENDAS_OU_FISSURAS_LABIO_PALATAIS(4L, "Fendas ou fissuras labiopalatais"), 
  FLUOROSE_DENTARIA_MODERADA_OU_SEVERA(5L, "Fluorose dentária moderada ou severa"), 
  TRAUMATISMO_DENTO_ALVEOLAR(6L, "Traumatismo dentoalveolar"), 

  /**
   * Id 99 sits apart from the contiguous range 1 to 6 used by the findings.
   */
  NAO_IDENTIFICADO(99L, "Não identificado");

  private Long id;
  private String descricao;

	public String getEntityClassName() {
        return "TipoVigSaudeBucal";
    }

    public String getEntityAttributeName() {
        return "vigilancia";
    }
    
    /**
     * A five-item, fixed-size list that omits the cleft (id 4) and fluorosis (id 5) findings but
     * keeps NAO_IDENTIFICADO.
     */
    public static List<VigilanciaEmSaudeBucalDbEnum> getEvolucaoAvaliacao(){
		return Arrays.asList(ABSCESSO_DENTO_ALVEOLAR,
				ALTERACAO_EM_TECIDOS_MOLES,
				DOR_DE_DENTE,
				TRAUMATISMO_DENTO_ALVEOLAR,
				NAO_IDENTIFICADO);
	}

    /**
     * Returns null for a null or unmatched id, e.g. 7L.
     */
    @GetDbEnumById
    public static VigilanciaEmSaudeBucalDbEnum getEnumById(Long id) {
        if (id != null) {
            for (VigilanciaEmSaudeBucalDbEnum dbEnum : VigilanciaEmSaudeBucalDbEnum
                    .values()) {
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

    private VigilanciaEmSaudeBucalDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

}
