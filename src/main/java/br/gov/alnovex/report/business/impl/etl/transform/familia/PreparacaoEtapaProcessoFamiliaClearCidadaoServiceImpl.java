/*
 * Selects citizen rows, by coSeqFatCidadao, that share a coFatCidadaoRaiz with some citizen at
 * PREPARAR_REGISTROS and are themselves at a status in NAO_CALCULAR_ARVORE.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.alnovex.report.business.impl.etl.transform.familia.FamiliaControleProcessamentoArvoreConstants.NAO_CALCULAR_ARVORE;
import static br.gov.alnovex.report.business.impl.etl.transform.familia.FamiliaControleProcessamentoArvoreConstants.PREPARAR_REGISTROS;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao.tbFatCidadao;

import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTableInsertProcessor;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.query.ListSubQuery;

import org.springframework.stereotype.Component;

@Component
public class PreparacaoEtapaProcessoFamiliaClearCidadaoServiceImpl extends AbstractAuxTableInsertProcessor {
    @Override
    protected SQLSubQuery insertSelectionQuery() {
        // Holds the roots of every citizen at PREPARAR_REGISTROS. A citizen whose own root is null
        // never passes the IN test below, so it is never selected.
        ListSubQuery<Long> listCoFatCidadaoRaizSubQuery = sqlContext
                .subQuery()
                .from(tbFatCidadao)
                .where(tbFatCidadao.stProcessoFamilia.eq(PREPARAR_REGISTROS))
                .list(tbFatCidadao.coFatCidadaoRaiz);

        return sqlContext
                .subQuery()
                .from(tbFatCidadao)
                .where(tbFatCidadao.coFatCidadaoRaiz.in(listCoFatCidadaoRaizSubQuery)
                        .and(tbFatCidadao.stProcessoFamilia.in(NAO_CALCULAR_ARVORE))
                );
    }

    @Override
    protected NumberPath<Long> getIdColumn() {
        return tbFatCidadao.coSeqFatCidadao;
    }
}
