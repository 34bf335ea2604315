package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTablePagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.ListSubQuery;

import org.springframework.stereotype.Component;

/**
 * Flags for tree calculation the household records of the families whose citizens' root ids sit in
 * the ETL auxiliary number table. The range given to process is over the auxiliary table's own
 * sequence ids. getDefaultProcessamentoPageSize supplies 100 as the page size.
 */
@Component
public class ProcessoFamiliaClearCadastroDomiciliarFamiliaServiceImpl extends AbstractAuxTablePagedProcessor {

    @Override
    protected Integer getDefaultProcessamentoPageSize() {
        return 100;
    }

    @Override
    public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {

        // Each auxiliary value is matched to citizens by their root id, and each such citizen to
        // their family rows. The inner joins drop values with no matching citizen or family, so
        // those add nothing.
        SQLSubQuery subQuery = new SQLSubQuery()
                .from(QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber)
                .join(QTbFatCidadao.tbFatCidadao)
                .on(QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.nuValorParaProcessar.eq(QTbFatCidadao.tbFatCidadao.coFatCidadaoRaiz))
                .join(QTbFatFamilia.tbFatFamilia)
                .on(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.eq(QTbFatFamilia.tbFatFamilia.coFatCidadao))
                .where(QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.between(idMin, idMax));

        // The subquery can repeat a household id when several families point to it. The update
        // leaves out rows already at CALCULAR_ARVORE, so a record reached again from a later range
        // is not rewritten.
        ListSubQuery<Long> subQueryFamilia = subQuery.list(QTbFatFamilia.tbFatFamilia.coFatCadDomiciliar);

        // Marca para calcular a árvore os cadastros domiciliares das famílias dos cidadãos da faixa
        sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
                .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.in(subQueryFamilia).and(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.ne(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)))
                .execute();

        // Always returns true; how many rows changed is not checked.
        return true;
    }
}
