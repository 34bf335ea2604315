/*
 * Resolves keys in the TbDimPais dimension table through DimensaoEstaticaServiceImpl, matching the
 * given identifier against the coCadsus column and returning the coSeqDimPais value that the
 * shared service yields. The container injects both fields; lookup uses only the first.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoPaisService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimPais;

import com.mysema.query.sql.RelationalPath;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoPaisServiceImpl implements DimensaoPaisService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext , Long identifier) throws ETLException {
        // Settings is rebuilt and kept local on each call.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable((RelationalPath) QTbDimPais.tbDimPais);
        settings.setCollumnResult(QTbDimPais.tbDimPais.coSeqDimPais);
        // coCadsus is the identifier column, so callers pass that code, not a surrogate key.
        settings.setCollumnIdentifier(QTbDimPais.tbDimPais.coCadsus);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , settings);
    }

}
