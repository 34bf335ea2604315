/*
 * Provides only the identifier lookup for the tipo ficha static dimension, with no paged search.
 * lookup sets tbDimTipoFicha, its sequence column as result and nuIdentificador as identifier, and
 * delegates to DimensaoEstaticaServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoFicha.tbDimTipoFicha;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * @see DimensaoTipoFichaService
 */
@Stateless
public class DimensaoTipoFichaServiceImpl implements DimensaoTipoFichaService {

	/**
	 * Sole dependency, since only lookup is implemented.
	 */
	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// A fresh Settings per call names coSeqDimTipoFicha as result column and nuIdentificador
		// as identifier column.
		Settings settings = new Settings();
		settings.setTable(tbDimTipoFicha);
		settings.setCollumnResult(tbDimTipoFicha.coSeqDimTipoFicha);
		settings.setCollumnIdentifier(tbDimTipoFicha.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}
}
