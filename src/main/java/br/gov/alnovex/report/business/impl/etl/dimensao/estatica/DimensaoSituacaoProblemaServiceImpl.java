/*
 * Resolves values in the QTbDimSituacaoProblema dimension table. It builds a new Settings object
 * on each call and delegates the work to DimensaoEstaticaServiceImpl. It has no paging method and
 * keeps no state between calls.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSituacaoProblemaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSituacaoProblema;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoSituacaoProblemaServiceImpl implements	DimensaoSituacaoProblemaService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	/**
	 * The result column is coSeqDimSituacao, which is shorter than the table name would suggest.
	 * The identifier column is nuIdentificador. The context and identifier pass through unchanged,
	 * and any ETLException is propagated.
	 */
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		Settings settings = new Settings();
		settings.setTable(QTbDimSituacaoProblema.tbDimSituacaoProblema);
		settings.setCollumnResult(QTbDimSituacaoProblema.tbDimSituacaoProblema.coSeqDimSituacao);
		settings.setCollumnIdentifier(QTbDimSituacaoProblema.tbDimSituacaoProblema.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

}
