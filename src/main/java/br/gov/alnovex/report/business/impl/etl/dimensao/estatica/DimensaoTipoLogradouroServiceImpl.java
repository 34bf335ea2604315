/*
 * Resolves a street-type code, given as text, to the surrogate key of its static dimension table
 * by passing the table, its key column and its identifier column to the shared static-dimension
 * helper.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoLogradouroService;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoLogradouro;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoLogradouroServiceImpl implements DimensaoTipoLogradouroService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, String identifier) throws ETLException {
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(QTbDimTipoLogradouro.tbDimTipoLogradouro);
        settings.setCollumnResult(QTbDimTipoLogradouro.tbDimTipoLogradouro.coSeqDimTipoLogradouro);
        settings.setCollumnIdentifier(QTbDimTipoLogradouro.tbDimTipoLogradouro.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }
}
