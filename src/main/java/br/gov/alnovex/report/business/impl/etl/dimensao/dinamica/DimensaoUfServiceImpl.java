/*
 * Rebuilds the federative unit dimension from the source unit table in a transaction of its own.
 * It first makes sure the "Não informado" row with the fixed placeholder id exists. For each
 * source unit it resolves the country dimension key, looks up the existing dimension row by its
 * sigla and then inserts or updates a row holding the name, sigla, identifier, country and a
 * lowercase, accent-free filter text. Pending writes are flushed at the end. Lookups trim the
 * sigla and send blank or null values to the placeholder row, creating it if needed.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUf.tbDimUf;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbUf.tbUf;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUfService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoPaisService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.Tuple;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * Classe de serviço em Dimensao de unidade federativa
 */
@Stateless
public class DimensaoUfServiceImpl implements DimensaoUfService {

    @Inject
    SQLContext sqlContext;

    @Inject
    ReportEtlCachContext reportEtlCachContext;

    @Inject
    DimensaoPaisService dimensaoPaisNascimentoService;

    /**
     * REQUIRES_NEW runs the rebuild in its own transaction, apart from any caller's.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException {

        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

        createEmptyRecord(reportEtlContext);

        List<Tuple> list = sqlContext.newQuery().from(tbUf).list(tbUf.noUf, tbUf.sgUf, tbUf.coPais, tbUf.nuDne);

        for (Tuple tuple : list) {
            String sgUf = tuple.get(tbUf.sgUf);
            String noUf = tuple.get(tbUf.noUf);
            String nuDNE = tuple.get(tbUf.nuDne);
            // The country key comes from the country dimension service, using the same context so
            // its lookups share this run's cache.
            Long coPais = dimensaoPaisNascimentoService.lookup(reportEtlContext, new Long(tuple.get(tbUf.coPais)));

            Long coSeqDimUF = lookup(reportEtlContext, sgUf);

            Record record = new Record(tbDimUf);
            // With the existing key set, insertOrUpdate updates that row. Without a key, a new row
            // is added.
            if (coSeqDimUF != null) {
                record.set(tbDimUf.coSeqDimUf, coSeqDimUF);
            }
            record.set(tbDimUf.noUf, noUf);
            record.set(tbDimUf.sgUf, sgUf);
            record.set(tbDimUf.noIdentificador, nuDNE);
            record.set(tbDimUf.coDimPais, coPais);
            // For sigla "SP" and name "São Paulo" the filter is "SP sao paulo". With no name it is
            // just the sigla.
            record.set(tbDimUf.dsFiltro, sgUf + (noUf != null ? " " + StringUtils.stripAccents(noUf.toLowerCase()) : ""));
            reportEtlContext.insertOrUpdate(record);
        }
        // Rows queued by insertOrUpdate are written here, before the method returns true.
        reportEtlContext.flush();

        return true;
    }

    public boolean normalize() throws ETLException {
        return false;
    }

    /**
     * Looks up the placeholder by the sigla "-". Since that is not blank, lookup does not call
     * back here, so the two methods cannot loop.
     */
    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
        String codigo = "-";
        Long idUf = lookup(reportEtlContext, codigo);
        if (idUf == null) {
            Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
            Record record = new Record(tbDimUf);
            record.set(tbDimUf.coSeqDimUf, id);
            record.set(tbDimUf.noUf, "Não informado");
            record.set(tbDimUf.sgUf, codigo);
            record.set(tbDimUf.noIdentificador, codigo);
            record.set(tbDimUf.dsFiltro, "nao informado"); // TODO tratar stripAccents

            // The placeholder is inserted at once, so a lookup later in the same run can find it.
            reportEtlContext.insert(record);
            return id;
        }
        return idUf;
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, String sigla) throws ETLException {

        sigla = StringUtils.trimToNull(sigla);
        if (sigla == null) {
            // Blank or null siglas resolve to the placeholder id instead of null.
            return createEmptyRecord(reportEtlContext); // Campo nullable
        }
        SettingsLookupProcess settings = new SettingsLookupProcess().table(tbDimUf).result(tbDimUf.coSeqDimUf)
                .collumnIdentifier(tbDimUf.sgUf).predicate(tbDimUf.sgUf.like(sigla));
        return (Long) reportEtlContext.lookup(settings);
    }
}
