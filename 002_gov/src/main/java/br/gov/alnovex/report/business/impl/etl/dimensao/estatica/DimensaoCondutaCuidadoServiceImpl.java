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
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(tbDimCondutaCuidado);
        settings.setCollumnResult(tbDimCondutaCuidado.coSeqDimCondutaCuidado);
        settings.setCollumnIdentifier(tbDimCondutaCuidado.nuIdentificador);

        // The Integer identifier is unboxed with longValue, so a null identifier throws
        // NullPointerException before the shared lookup runs.
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier.longValue(), settings);
    }

    public DimensaoCondutaCuidadoServiceImpl(final DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl) {
        this.dimensaoEstaticaServiceImpl = dimensaoEstaticaServiceImpl;
    }
}
