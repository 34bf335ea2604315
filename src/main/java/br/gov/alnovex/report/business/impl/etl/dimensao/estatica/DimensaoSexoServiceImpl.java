/*
 * Resolves values in the QTbDimSexo dimension table through the shared DimensaoEstaticaServiceImpl
 * lookup. There is no paging method here. Each call builds a new Settings object, which adds an
 * identifier null value of "3" to the usual table, result column and identifier column.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoSexoServiceImpl implements DimensaoSexoService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;
	
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		Settings settings = new Settings();
		settings.setTable(QTbDimSexo.tbDimSexo);
		settings.setCollumnResult(QTbDimSexo.tbDimSexo.coSeqDimSexo);
		settings.setCollumnIdentifier(QTbDimSexo.tbDimSexo.nuIdentificador);
		// Of the services shown, only this one sets an identifier null value. Its effect lies
		// within the shared lookup.
		settings.setIdentifierNullValue("3");
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

}
