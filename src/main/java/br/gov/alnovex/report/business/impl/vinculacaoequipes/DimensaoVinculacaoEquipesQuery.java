/*
 * Builds Querydsl SQL queries over the team-link dimension table, which stores pairs of principal
 * and linked team keys. The lookups either resolve INE values by joining the team dimension twice
 * or read the linked keys straight from the link table, and the last method empties the link
 * table. All queries go through the injected SQL context.
 */
package br.gov.alnovex.report.business.impl.vinculacaoequipes;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimVinculacaoEquipes;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DimensaoVinculacaoEquipesQuery {

    @Autowired
    private SQLContext sqlContext;

    /**
     * Two aliases of the same team dimension table let one query join it once for the principal
     * side and once for the linked side without the columns clashing.
     */
    private final QTbDimEquipe TB_DIM_EQUIPE_VINCULADA = new QTbDimEquipe("tbDimEquipeVinculada");
    private final QTbDimEquipe TB_DIM_EQUIPE_PRINCIPAL = new QTbDimEquipe("tbDimEquipePrincipal");

    public List<String> getIneDimEquipesVinculadasByIneDimEquipePrincipal(String ineDimEquipePrincipal) {
        SQLQuery sqlQuery = sqlContext.newQuery()
                .from(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes)
                .innerJoin(TB_DIM_EQUIPE_PRINCIPAL)
                .on(TB_DIM_EQUIPE_PRINCIPAL.coSeqDimEquipe.eq(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coDimEquipePrincipal))
                .innerJoin(TB_DIM_EQUIPE_VINCULADA)
                .on(TB_DIM_EQUIPE_VINCULADA.coSeqDimEquipe.eq(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coDimEquipeVinculada))
                .where(TB_DIM_EQUIPE_PRINCIPAL.nuIne.eq(ineDimEquipePrincipal));
        return sqlQuery.list(TB_DIM_EQUIPE_VINCULADA.nuIne);
    }

    /**
     * No join is needed because the link table already holds the dimension keys. An id with no
     * links gives an empty list.
     */
    public List<Long> getIdsDimEquipesVinculadasByIdDimEquipePrincipal(Long idDimEquipePrincipal) {
        SQLQuery sqlQuery = sqlContext.newQuery()
                .from(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes)
                .where(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coDimEquipePrincipal.eq(idDimEquipePrincipal));
        return sqlQuery.list(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes.coDimEquipeVinculada);
    }

    /**
     * This issues a DELETE with no condition, so every link row is removed.
     */
    public void truncate() {
        sqlContext
                .delete(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes)
                .execute();
    }
}
