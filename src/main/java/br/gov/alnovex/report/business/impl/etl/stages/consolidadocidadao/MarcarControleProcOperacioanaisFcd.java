/*
 * Resets the stProcOperacionais flag on household-registration facts. pages reads the
 * coSeqFatCadDomiciliar ids whose flag is 1 and splits them into pages, and process sets the flag
 * to 0 for one page's ids with a single UPDATE. The id list is read once up front, so the updates
 * do not change how the pages were split.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class MarcarControleProcOperacioanaisFcd implements CollectionPagedProcessor<List<Long>> {

    @Inject
    SQLContext sqlContext;

    @Inject
    ReportEtlCachContext reportEtlCachContext;

    @Inject
    DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

    /**
     * Fallback page size passed to context.getProcessorPageSize; it also caps how many ids go into
     * each UPDATE's IN list.
     */
    private static final int BATCH_SIZE = 100;

    @Override
    public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {

        // No ORDER BY is used, so which ids share a page depends on the order the database returns
        // them in.
        List<Long> tuples = sqlContext.newQuery()
                .from(tbFatCadDomiciliar)
                .where(tbFatCadDomiciliar.stProcOperacionais.eq(1))
                .list(tbFatCadDomiciliar.coSeqFatCadDomiciliar);

        return Lists.partition(tuples, context.getProcessorPageSize(this, BATCH_SIZE));
    }

    @Override
    public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {

        // Setting the same value again is harmless, so running a page a second time leaves the
        // rows unchanged.
        sqlContext.update(tbFatCadDomiciliar)
                .set(tbFatCadDomiciliar.stProcOperacionais, 0)
                .where(tbFatCadDomiciliar.coSeqFatCadDomiciliar.in(value))
                .execute();

        return true;
    }

    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
        // The weight is the number of ids the page updates.
        return new Long(page.size());
    }
}
