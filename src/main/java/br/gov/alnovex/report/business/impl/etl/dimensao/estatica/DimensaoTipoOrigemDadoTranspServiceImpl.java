/*
 * Resolves a transport-data-origin code to the surrogate key of its static dimension table and
 * accepts the code as either Integer or Long. The Integer form widens the value and delegates to
 * the Long form, which passes the table, its key column and its identifier column to the
 * static-dimension helper.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemDadoTranspService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrigemDadoTransp;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoOrigemDadoTranspServiceImpl implements DimensaoTipoOrigemDadoTranspService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    /**
     * Widens an Integer code to Long, so 12 becomes 12L; null stays null rather than failing on
     * unboxing, and the Long overload then handles it.
     */
    public Long lookup(ReportEtlContext reportEtlContext, Integer identifier) throws ETLException {
        return lookup(reportEtlContext, identifier != null ? identifier.longValue() : null);
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // Names the table, the sequence key column returned as the result, and nuIdentificador as
        // the column matched against identifier.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(QTbDimTipoOrigemDadoTransp.tbDimTipoOrigemDadoTransp);
        settings.setCollumnResult(QTbDimTipoOrigemDadoTransp.tbDimTipoOrigemDadoTransp.coSeqDimTpOrgmDadoTransp);
        settings.setCollumnIdentifier(QTbDimTipoOrigemDadoTransp.tbDimTipoOrigemDadoTransp.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }
}
