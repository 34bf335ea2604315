/*
 * Flags the citizens whose ids are listed in the auxiliary number table so their family tree is
 * recalculated, one page of that table at a time. process() receives a window of auxiliary-row
 * sequences, not citizen ids, and uses the sqlContext inherited from
 * AbstractAuxTablePagedProcessor.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao.tbFatCidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTablePagedProcessor;

import com.mysema.query.types.query.ListSubQuery;

import org.springframework.stereotype.Component;

@Component
public class ProcessoFamiliaClearCidadaoServiceImpl extends AbstractAuxTablePagedProcessor {

    @Override
    protected Integer getDefaultProcessamentoPageSize() {
        // Default number of auxiliary rows per window, so a window from 1 to 1000 yields at most
        // 1000 citizen ids.
        return 1000;
    }

    @Override
    public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {

        ListSubQuery<Long> listCoSeqFatCidadaoSubQuery =
                sqlContext.subQuery()
                        .from(tbEtlAuxiliarNumber)
                        .where(tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.between(idMin, idMax))
                        .list(tbEtlAuxiliarNumber.nuValorParaProcessar);


        // Sets the flag unconditionally, even on citizens that already carry it. Listed ids that
        // match no citizen change nothing.
        sqlContext.update(tbFatCidadao)
                .set(tbFatCidadao.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
                .where(
                        tbFatCidadao.coSeqFatCidadao.in(listCoSeqFatCidadaoSubQuery)
                )
                .execute();

        return true;
    }
}
