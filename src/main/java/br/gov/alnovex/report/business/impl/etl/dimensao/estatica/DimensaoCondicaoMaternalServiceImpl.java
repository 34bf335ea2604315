/*
 * Resolves identifiers of the condicao maternal dimension by describing tbDimCondicaoMaternal in a
 * Settings object. It hands that Settings, with the ETL context and identifier, to
 * DimensaoEstaticaServiceImpl, and it offers no paging method.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCondicaoMaternal.tbDimCondicaoMaternal;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCondicaoMaternalService;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoCondicaoMaternalServiceImpl implements DimensaoCondicaoMaternalService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(tbDimCondicaoMaternal);
        settings.setCollumnResult(tbDimCondicaoMaternal.coSeqDimCondicaoMaternal);
        settings.setCollumnIdentifier(tbDimCondicaoMaternal.nuIdentificador);
        // This lookup uses "0" as the identifier null value, where the aleitamento lookup uses "-"
        // and the rest set none.
        settings.setIdentifierNullValue("0");

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }
}
