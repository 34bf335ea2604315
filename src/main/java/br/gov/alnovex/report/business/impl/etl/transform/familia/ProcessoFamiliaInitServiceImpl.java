/*
 * Deletes family fact rows whose sequence ids are listed in the auxiliary number table, one window
 * of auxiliary sequences per process() call. It uses the sqlContext inherited from
 * AbstractAuxTablePagedProcessor.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia.tbFatFamilia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTablePagedProcessor;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.ListSubQuery;

import org.springframework.stereotype.Component;

@Component
public class ProcessoFamiliaInitServiceImpl extends AbstractAuxTablePagedProcessor {

    @Override
    protected Integer getDefaultProcessamentoPageSize() {
        // Default window of 500 auxiliary rows, half the 1000 used by
        // ProcessoFamiliaClearCidadaoServiceImpl.
        return 500;
    }

    @Override
    public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {

        // Built as a standalone SQLSubQuery and nested in the DELETE, so the database resolves the
        // id list. Ids that match no family row delete nothing.
        ListSubQuery<Long> subQuery = new SQLSubQuery()
                .from(tbEtlAuxiliarNumber)
                .where(tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.between(idMin, idMax))
                .list(tbEtlAuxiliarNumber.nuValorParaProcessar);

        sqlContext.delete(tbFatFamilia)
                .where(tbFatFamilia.coSeqFatFamilia.in(subQuery))
                .execute();
        return true;
    }
}
