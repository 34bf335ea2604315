/*
 * Maps form types of PainelFichasQuadroTypes to the key of a property holding that form's default
 * panel set. The table is built once in the static initializer and nothing changes it afterwards,
 * so concurrent lookups need no locking. The private constructor leaves the static lookup as the
 * only entry point.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.EnumMap;
import java.util.Map;

public class RelatorioPropertiesConverter {

	private RelatorioPropertiesConverter() {
	}
	
	/**
	 * An EnumMap keyed by the enum class, so it iterates in the enum's declaration order; the
	 * initializer below puts fourteen keys into it.
	 */
	private static final Map<PainelFichasQuadroTypes, String> enumToPropertiesMap;
	
	static {
	    enumToPropertiesMap = new EnumMap<PainelFichasQuadroTypes, String>(PainelFichasQuadroTypes.class);
	    
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.CADASTRO_DOMICILIAR, "cadastro.domiciliar.territorial.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL, "cadastro.individual.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.ATENDIMENTO_DOMICILIAR, "atendimento.domiciliar.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.ATENDIMENTO_INDIVIDUAL, "atendimento.individual.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.ATENDIMENTO_ODONTOLOGICO, "atendimento.odontologico.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.ATIVIDADE_COLETIVA, "atividade.coletiva.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.AVALIACAO_ELEGIBILIDADE, "avaliacao.elegibilidade.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.MARCADORES_CONSUMO_ALIMENTAR, "consumo.alimentar.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.PROCEDIMENTO_CONSOLIDADOS, "procedimentos.consolidados.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.PROCEDIMENTO_INDIVIDUALIZADO, "procedimentos.individualizados.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.RESUMO_PRODUCAO, "resumo.producao.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.COMPLEMENTAR_ZIKA, "zika.microcefalia.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.VACINACAO, "vacinacao.quadros.padrao");
	    enumToPropertiesMap.put(PainelFichasQuadroTypes.VISITA_DOMICILIAR, "visitar.domiciliar.quadros.padrao");  
	    
	}

	/**
	 * Returns the property key mapped to the type, or null when the type has no entry; a null
	 * argument also yields null, because EnumMap.get treats null as a key it cannot hold rather
	 * than throwing.
	 */
	public static String propertieByEnum(PainelFichasQuadroTypes type) {
		return enumToPropertiesMap.get(type);
	}
}
