/*
 * Resolves keys in the TbDimPrioridadeCuidado dimension table through DimensaoEstaticaServiceImpl,
 * offering Integer and Long overloads that share one settings builder. The settings also carry an
 * identifier null value, which no other service here sets.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoPrioridadeCuidadoService;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimPrioridadeCuidado;

import com.mysema.query.sql.RelationalPath;

import org.springframework.stereotype.Component;

/**
 * Spring passes the single collaborator through the constructor into a final field.
 */
@Component
public class DimensaoPrioridadeCuidadoServiceImpl implements DimensaoPrioridadeCuidadoService {

    private final DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    public DimensaoPrioridadeCuidadoServiceImpl(final DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl) {
        this.dimensaoEstaticaServiceImpl = dimensaoEstaticaServiceImpl;
    }

    /**
     * Builds a new Settings on every call, so the two overloads never share or alter one instance.
     */
    private DimensaoEstaticaServiceImpl.Settings getSettings() {
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable((RelationalPath) QTbDimPrioridadeCuidado.tbDimPrioridadeCuidado);
        settings.setCollumnResult(QTbDimPrioridadeCuidado.tbDimPrioridadeCuidado.coSeqDimPrioridadeCuidado);
        settings.setCollumnIdentifier(QTbDimPrioridadeCuidado.tbDimPrioridadeCuidado.nuIdentificador);
        // The string "-" goes to the shared lookup as the identifier null value; how it is used
        // depends on DimensaoEstaticaServiceImpl.
        settings.setIdentifierNullValue("-");
        return settings;
    }

    @Override
    public Integer lookup(ReportEtlContext reportEtlContext , Integer identifier) throws ETLException {
        // intValue expects a non-null result, since calling it on null throws
        // NullPointerException, and narrows the value to int.
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , getSettings()).intValue();
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext , Long identifier) throws ETLException {
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , getSettings());
    }
}
