/*
 * Single ETL stage that writes the citizen-update timestamp held in the channel context onto the
 * newest processing-run row. When the context has no such value, it writes the current time
 * instead.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento.tbDadoRelProcessamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.alnovex.report.business.impl.etl.service.DadoRelProcessamentoService;
import br.gov.bradebex.esus.sql.SQLContext;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class AtualizaDataProcessamentoCidadaoPec implements SingleProcessor {
	
	@Inject
	ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public boolean process(ReportEtlChannelContext context) throws ETLException {
		// Grava no último processamento a data de atualização do cidadão,
		// ou a data atual quando não houver uma no contexto
		final Timestamp dtAttCidadaoPecEtl = (Timestamp) context.getValue(ReportEtlStarterContext.DATA_ULTIMA_ATT_CIDADAO);
		// The row is chosen by the shared max-key subquery, so this lands on the same run row that
		// saveCurrentStep updates; on an empty table no row changes.
		sqlContext.update(tbDadoRelProcessamento) //
			.set(tbDadoRelProcessamento.dtAttCidadaoPecEtl, (Timestamp) ObjectUtils.defaultIfNull(dtAttCidadaoPecEtl, currentDate())) //
			.where(tbDadoRelProcessamento.coSeqDadoRelProcessamento.eq(DadoRelProcessamentoService.SUB_QUERY_MAX_CO_SEQ)) //
			.execute();
		
		// The stage reports true after the update, whatever timestamp was written.
		return true;
	}
	
	/**
	 * Because defaultIfNull receives its arguments already evaluated, this runs on every call, but
	 * its value is written only when the context value is null.
	 */
	public static Timestamp currentDate() {
		return new Timestamp(System.currentTimeMillis());
	}
	
}
