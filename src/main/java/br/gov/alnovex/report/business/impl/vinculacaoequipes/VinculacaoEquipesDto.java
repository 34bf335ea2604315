/*
 * Holds one link read from the source link table: the INE of the principal team and the INE of one
 * team linked to it, set in the constructor and only read afterwards.
 */
package br.gov.alnovex.report.business.impl.vinculacaoequipes;

public class VinculacaoEquipesDto {

    private String ineEquipePrincipal;
    private String ineEquipeVinculada;

    public String getIneEquipePrincipal() {
        return ineEquipePrincipal;
    }

    public String getIneEquipeVinculada() {
        return ineEquipeVinculada;
    }

    public VinculacaoEquipesDto(final String ineEquipePrincipal, final String ineEquipeVinculada) {
        this.ineEquipePrincipal = ineEquipePrincipal;
        this.ineEquipeVinculada = ineEquipeVinculada;
    }
}
