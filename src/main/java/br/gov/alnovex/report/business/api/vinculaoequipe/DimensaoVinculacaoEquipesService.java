/*
 * Expands one main team into a list that includes the main team and its linked teams, by INE
 * string or by numeric id.
 */
package br.gov.alnovex.report.business.api.vinculaoequipe;

import java.util.List;

public interface DimensaoVinculacaoEquipesService {

	List<String> getIneDimEquipePrincipalMaisDimEquipesVinculadas(String ineDimEquipePrincipal);

	List<Long> getIdsDimEquipePrincipalMaisDimEquipesVinculadas(Long idDimEquipePrincipal);
}
