/*
 * Supplies AbstractAuxTableInsertProcessor with the selection for selective reprocessing:
 * tbRelatorioProcessamento rows whose stReprocessar flag is 1, identified by
 * coSeqRelatorioProcessamento.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento.tbRelatorioProcessamento;

import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTableInsertProcessor;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.path.NumberPath;

import org.springframework.stereotype.Component;

@Component
public class PreparaRelatorioReProcessamentoSeletivo extends AbstractAuxTableInsertProcessor {

    @Override
    protected SQLSubQuery insertSelectionQuery() {
        // Rows whose flag has been set back to 0, as PreparaRelatorioProcessamento does, drop out
        // of this selection.
        return this.sqlContext.subQuery().from(tbRelatorioProcessamento)
                .where(tbRelatorioProcessamento.stReprocessar.eq(1));
    }

    @Override
    protected NumberPath<Long> getIdColumn() {
        return tbRelatorioProcessamento.coSeqRelatorioProcessamento;
    }
}
