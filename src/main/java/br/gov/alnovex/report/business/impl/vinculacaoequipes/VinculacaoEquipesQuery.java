/*
 * Reads team links from the operational link table for a range of link ids. It resolves both team
 * keys to their INE values through two aliases of the team table and returns them as DTO pairs.
 */
package br.gov.alnovex.report.business.impl.vinculacaoequipes;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEquipe;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbVinculacaoEquipes;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class VinculacaoEquipesQuery {

    @Autowired
    private SQLContext sqlContext;

    private final QTbEquipe TB_EQUIPE_VINCULADA = new QTbEquipe("tbEquipeVinculada");
    private final QTbEquipe TB_EQUIPE_PRINCIPAL = new QTbEquipe("tbEquipePrincipal");

    /**
     * The id range is inclusive at both ends, so 1 to 100 covers ids 1 and 100. The inner joins
     * drop any link whose principal or linked team row has no match.
     */
    public List<VinculacaoEquipesDto> getAllBetween(Long idMin, Long idMax) {
        SQLQuery sqlQuery = sqlContext.newQuery()
                .from(QTbVinculacaoEquipes.tbVinculacaoEquipes)
                .innerJoin(TB_EQUIPE_PRINCIPAL)
                .on(TB_EQUIPE_PRINCIPAL.coSeqEquipe.eq(QTbVinculacaoEquipes.tbVinculacaoEquipes.coEquipePrincipal))
                .innerJoin(TB_EQUIPE_VINCULADA)
                .on(TB_EQUIPE_VINCULADA.coSeqEquipe.eq(QTbVinculacaoEquipes.tbVinculacaoEquipes.coEquipeVinculada))
                .where(QTbVinculacaoEquipes.tbVinculacaoEquipes.coSeqVinculacaoEquipes.between(idMin, idMax));
        // Each row is selected as a tuple of the two INEs and mapped to a DTO. Stream.toList gives
        // an unmodifiable list, so callers cannot add to the result.
        return sqlQuery.list(TB_EQUIPE_PRINCIPAL.nuIne, TB_EQUIPE_VINCULADA.nuIne)
                .stream()
                .map(tuple -> new VinculacaoEquipesDto(tuple.get(TB_EQUIPE_PRINCIPAL.nuIne), tuple.get(TB_EQUIPE_VINCULADA.nuIne)))
                .toList();
    }
}
