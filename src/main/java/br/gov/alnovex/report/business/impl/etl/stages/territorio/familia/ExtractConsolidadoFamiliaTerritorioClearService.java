/*
 * Prepares for rebuilding every origin that has a family entry pointing to a citizen with
 * stLookupEtl 1. pages collects the origin uuids of those family entries and splits them into
 * pages of the size returned by context.getProcessorPageSize. For each page, process sets
 * stProcessaFamilitaTerrtro to 1 on every household record of those origins, which is the flag
 * ExtracConsolidadoFamiliaTerritorioService selects on. It then deletes the rows that service
 * wrote into tbFatFamiliaTerritorio for the same origins.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia.tbFatCadDomFamilia;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Este serviço marca para reprocessamento os cadastros domiciliares das origens com cidadãos em lookup
 * e remove os registros consolidados de Família/Indivíduo dessas origens.
 */
@Component
public class ExtractConsolidadoFamiliaTerritorioClearService implements CollectionPagedProcessor<List<String>> { 
    
    @Inject
    SQLContext sqlContext;
    
    @Inject
    ReportEtlCachContext reportEtlCachContext;


    @Override
    public Collection<List<String>> pages(ReportEtlChannelContext context) throws ETLException {
        
        // groupBy on the origin uuid returns each uuid once, even when several citizens of the
        // same origin are flagged.
        List<String> list = sqlContext.newQuery()
        .from(tbFatCidadaoPec)
        .join(tbFatCadDomFamilia)
            .on(tbFatCadDomFamilia.coFatCidadaoPec.eq(tbFatCidadaoPec.coSeqFatCidadaoPec))
            .on(tbFatCadDomFamilia.stRecusaCadastro.eq(0))
        .where(tbFatCidadaoPec.stLookupEtl.eq(1))
        .groupBy(tbFatCadDomFamilia.nuUuidFichaOrigem)
        .list(tbFatCadDomFamilia.nuUuidFichaOrigem);

        List<List<String>> pages = Lists.partition(list, context.getProcessorPageSize(this, 100));
        return pages;
    }

    @Override
    public boolean process(ReportEtlChannelContext context, List<String> uuids) throws ETLException {

        // Runs before the delete within the same call, and both statements cover every uuid of the
        // page.
        sqlContext.update(tbFatCadDomiciliar)
            .set(tbFatCadDomiciliar.stProcessaFamilitaTerrtro, 1)
            .where(tbFatCadDomiciliar.nuUuidFichaOrigem.in(uuids))
            .execute();
        
        sqlContext.delete(tbFatFamiliaTerritorio)
            .where(tbFatFamiliaTerritorio.nuUuidFichaOrigem.in(uuids))
            .execute();
        
        return true;
    }

    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<String> page) {
        // The weight is the number of origin uuids in the page.
        return new Long(page.size());
    }

}
