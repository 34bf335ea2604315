/*
 * Resolves keys in the vulnerability-degree dimension for the ETL. It offers lookup only, with no
 * paged search. The string value is matched exactly against nuIdentificador, and a null or
 * unmatched value falls back to the row whose identifier is "-". Both queries go through
 * ReportEtlContext.lookup.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrauVulnerabilidade.tbDimGrauVulnerabilidade;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoGrauVulnerabilidadeIvcfService;

import javax.ejb.Stateless;

@Stateless
public class DimensaoGrauVulnerabilidadeIvcfServiceImpl implements DimensaoGrauVulnerabilidadeIvcfService {

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, String value) throws ETLException {
        if (value == null) {
            return lookupInvalidValue(reportEtlContext);
        }

        // eq is an exact, case-sensitive comparison: "2" matches only an identifier of "2".
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimGrauVulnerabilidade)
                .result(tbDimGrauVulnerabilidade.coSeqDimGrauVulnerabilidad)
                .predicate(tbDimGrauVulnerabilidade.nuIdentificador.eq(value));

        Long id = reportEtlContext.lookup(settings);
        // An unknown identifier gets the same "-" row as a null value. The result can still be
        // null if that row is also absent.
        if (id == null) {
            id = lookupInvalidValue(reportEtlContext);
        }
        return id;
    }

    /**
     * "-" contains no LIKE wildcard, so this matches only an identifier equal to "-".
     */
    private Long lookupInvalidValue(ReportEtlContext reportEtlContext) throws ETLException {
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimGrauVulnerabilidade)
                .result(tbDimGrauVulnerabilidade.coSeqDimGrauVulnerabilidad)
                .predicate(tbDimGrauVulnerabilidade.nuIdentificador.like("-"));
        return reportEtlContext.lookup(settings);
    }
}
