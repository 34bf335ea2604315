/*
 * Manages the time dimension. It is not normalizable, so it is loaded up front and then looked up
 * by date or by numeric day code.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import java.util.Date;

public interface DimensaoTempoService {

	/**
	 * Initial load, run through the given context.
	 */
	void cargaInicial(ReportEtlContext reportEtlContext) throws ETLException;

	/**
	 * Takes a date and returns a Long.
	 */
	Long insertRecordTmp(ReportEtlContext reportEtlContext, Date dtRegistro) throws ETLException;

	Long lookup(ReportEtlContext reportEtlContext, Date dtRegistro) throws ETLException;

	/**
	 * Takes a day code already in key form, e.g. 20240115, instead of a Date.
	 */
	Long lookup(ReportEtlContext reportEtlContext, Long codigoDia) throws ETLException;
}
