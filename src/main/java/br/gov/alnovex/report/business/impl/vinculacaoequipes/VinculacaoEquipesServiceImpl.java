package br.gov.alnovex.report.business.impl.vinculacaoequipes;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Grouping into a Set collapses repeated links between the same pair. A principal with no links
 * gets no key, so a missing key means no linked teams. A null principal INE makes groupingBy throw
 * NullPointerException.
 */
@Service
public class VinculacaoEquipesServiceImpl {

    @Autowired
    private VinculacaoEquipesQuery vinculacaoEquipesQuery;

    public VinculacaoEquipesServiceImpl(final VinculacaoEquipesQuery vinculacaoEquipesQuery) {
        this.vinculacaoEquipesQuery = vinculacaoEquipesQuery;
    }

    /**
     * Dado dois IDs, esse método vai buscar todas as vinculacoes de equipes daquele
     * intervalo de IDs existentes na tabela tb_vinculacao_equipes.
     *
     * @return Um Map de INE. Onde a chave é INE da equipe principal, e o valor é um Set de INE de todas as equipes Vinculadas a essa equipe principal.
     */
    public Map<String, Set<String>> getMapIneEquipePrincipalToEquipesVinculadas(Long idMin, Long idMax) {
        //@formatter:off
        return this.vinculacaoEquipesQuery.getAllBetween(idMin, idMax).stream()
                .collect(Collectors.groupingBy(
                        VinculacaoEquipesDto::getIneEquipePrincipal,
                        Collectors.mapping(VinculacaoEquipesDto::getIneEquipeVinculada, Collectors.toSet())
                ));
        //@formatter:on
    }
}
