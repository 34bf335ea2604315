/*
 * Selects tbFatFamilia rows, identified by coSeqFatFamilia, whose household record or citizen
 * record has stProcessoFamilia equal to CALCULAR_ARVORE.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTableInsertProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.path.NumberPath;

import org.springframework.stereotype.Component;

@Component
public class PreparacaoEtapaFamiliasServiceImpl extends AbstractAuxTableInsertProcessor {
    @Override
    protected SQLSubQuery insertSelectionQuery() {
        return sqlContext
            .subQuery()
            .from(QTbFatFamilia.tbFatFamilia)
            .leftJoin(QTbFatCadDomiciliar.tbFatCadDomiciliar)
            .on(QTbFatFamilia.tbFatFamilia.coFatCadDomiciliar.eq(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar)
                .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)))
            .leftJoin(QTbFatCidadao.tbFatCidadao)
            .on(QTbFatFamilia.tbFatFamilia.coFatCidadao.eq(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao)
                .and(QTbFatCidadao.tbFatCidadao.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)))
            .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.isNotNull()
                .or(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.isNotNull())
            );
    }

    @Override
    protected NumberPath<Long> getIdColumn() {
        return QTbFatFamilia.tbFatFamilia.coSeqFatFamilia;
    }
}
