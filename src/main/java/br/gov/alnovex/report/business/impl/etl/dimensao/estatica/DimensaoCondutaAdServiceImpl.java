/*
 * Resolves identifiers against tbDimCondutaAd. lookup names coSeqDimCondutaAd as the result column
 * and nuIdentificador as the identifier column in a Settings object, and
 * DimensaoEstaticaServiceImpl does the query work.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCondutaAd.tbDimCondutaAd;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCondutaAdService;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoCondutaAdServiceImpl implements DimensaoCondutaAdService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(tbDimCondutaAd);
        settings.setCollumnResult(tbDimCondutaAd.coSeqDimCondutaAd);
        // No identifier null value is set, so whatever Settings holds when that value is left
        // unset is used.
        settings.setCollumnIdentifier(tbDimCondutaAd.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }
}
