/*
 * Resolves an origin-type code, given as Integer, to the surrogate key of its static dimension
 * table. It does this through the static-dimension helper, naming the table, its sequence key
 * column and its identifier column.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrigem;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoOrigemServiceImpl implements DimensaoTipoOrigemService{

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Integer identifier) throws ETLException {
        // identifier stays an Integer, so compile-time overload resolution picks the helper's
        // lookup that accepts an Integer argument rather than converting to Long first.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(QTbDimTipoOrigem.tbDimTipoOrigem);
        settings.setCollumnResult(QTbDimTipoOrigem.tbDimTipoOrigem.coSeqDimTipoOrigem);
        settings.setCollumnIdentifier(QTbDimTipoOrigem.tbDimTipoOrigem.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }
}
