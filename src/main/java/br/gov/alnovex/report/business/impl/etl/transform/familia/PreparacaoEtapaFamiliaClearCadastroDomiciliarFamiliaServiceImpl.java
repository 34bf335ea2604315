/*
 * Supplies the row selection for an auxiliary-table insert: the distinct coFatCidadaoRaiz values
 * of citizens linked through tbFatFamilia to household records whose stProcessoFamilia equals
 * CALCULAR_ARVORE. The inner query joins household to family by the origin form UUID and family to
 * citizen by id. The outer query wraps it as a derived table, so getIdColumn can name the aliased
 * root column.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTableInsertProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import org.springframework.stereotype.Component;

@Component
public class PreparacaoEtapaFamiliaClearCadastroDomiciliarFamiliaServiceImpl extends AbstractAuxTableInsertProcessor {

    /**
     * This is the alias given to the derived table in insertSelectionQuery, and getIdColumn builds
     * its column path on this same alias.
     */
    private final SimplePath<Void> PATH_CIDADAO = Expressions.path(Void.class, "insertSelectionQuery");

    @Override
    protected SQLSubQuery insertSelectionQuery() {
        ListSubQuery<Long> subQuery = sqlContext.subQuery()
            .from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
            .join(QTbFatFamilia.tbFatFamilia)
            .on(QTbFatFamilia.tbFatFamilia.nuUuidFichaCdOrigem.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem))
            .join(QTbFatCidadao.tbFatCidadao)
            .on(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.eq(QTbFatFamilia.tbFatFamilia.coFatCidadao))
            .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
                .and(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz.isNotNull()))
            .groupBy(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz)
            .list(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz.as("coFatCidadaoRaiz"));
        return sqlContext.subQuery().from(subQuery, PATH_CIDADAO);
    }

    @Override
    protected NumberPath<Long> getIdColumn() {
        // The column name must match the alias set on the inner list, or the outer selection
        // cannot resolve it.
        return Expressions.numberPath(Long.class, PATH_CIDADAO, "coFatCidadaoRaiz");
    }
}
