/*
 * Looks up a row of the tbDimCondutaCuidado dimension table by an integer identifier. It builds
 * lookup settings for that table and hands the work to the shared static-dimension lookup, which
 * returns the Long result.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCondutaCuidado.tbDimCondutaCuidado;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCondutaCuidadoService;

import org.springframework.stereotype.Component;

@Component
public class DimensaoCondutaCuidadoServiceImpl implements DimensaoCondutaCuidadoService{

    private final DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Override
    public Long lookup(final ReportEtlContext reportEtlContext, final Integer identifier) throws ETLException {
        // A new Settings is built on every call, so no configuration carries over between lookups.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(tbDimCondutaCuidado);
        // Sets the sequence column as the result column.
        settings.setCollumnResult(tbDimCondutaCuidado.coSeqDimCondutaCuidado);
        // Sets nuIdentificador as the column matched against the identifier.
        settings.setCollumnIdentifier(tbDimCondutaCuidado.nuIdentificador);

        // The Integer identifier is converted with longValue; a null identifier is passed
        // on as null so the shared lookup can resolve it.
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier != null ? identifier.longValue() : null, settings);
    }

    /**
     * Spring injects the shared lookup through this single constructor when it creates the
     * component.
     */
    public DimensaoCondutaCuidadoServiceImpl(final DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl) {
        this.dimensaoEstaticaServiceImpl = dimensaoEstaticaServiceImpl;
    }
}
