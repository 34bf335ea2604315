/*
 * Holds sex codes, each with a Long id, description, one-letter code and a boolean flag;
 * getSexoById reads a static HashMap filled from values() at class initialization, while
 * getSexoBySigla scans the constants.
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.HashMap;

public enum Sexo implements EnumId<Long>, EnumDescription {

    MASCULINO(0L, "Masculino", "M", true),
    FEMININO(1L, "Feminino", "F",true),
    AMBOS(2L, "Ambos", "A",false),
    NAO_INFORMADO(3L, "Não Informado", "N",false),
    IGNORADO(4L, "Ignorado", "I",false),
    INDETERMINADO(5L, "Indeterminado", "N",true),
    ;

    private static final long serialVersionUID = 1L;

    private final Long id;

    private final String descricao;
    private final String sigla;
    
    private final boolean opcao;

    Sexo(Long id, String nome, String sigla, boolean opcao) {
        this.id = id;
        this.descricao = nome;
        this.sigla = sigla;
        this.opcao = opcao;
    }

    @GetDbEnumById
    public static Sexo getSexoById(Long id) {
        return map.get(id);
    }

    /**
     * Returns the first constant in declaration order whose code equals the argument, so "N",
     * shared by NAO_INFORMADO and INDETERMINADO, always yields NAO_INFORMADO; unmatched or null
     * input gives null.
     */
    public static Sexo getSexoBySigla(String sigla) {
		for (Sexo sexo : values()) 
			if (sexo.getSigla().equals(sigla)) 
				return sexo;			
		return null;
    }
    
    /**
     * Gives INDETERMINADO the distinct printed code "In" instead of its shared "N"; every other
     * constant prints its own code.
     */
    public String getSiglaImpressao() {
		if (this == INDETERMINADO) {
			return "In";
		} else {
			return sigla;
		}
    }
    
    public String getSigla() {
		return sigla;
	}
    
    public boolean isOpcao() {
		return opcao;
	}

    private static final HashMap<Long, Sexo> map = new HashMap<Long, Sexo>() {

        private static final long serialVersionUID = -6928522380508514468L;

        {
            for (Sexo sexo : Sexo.values()) {
                put(sexo.id, sexo);
            }
        }
    };

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}
}
