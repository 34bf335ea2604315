/*
 * Routes a report request to a generator chosen by the request's type and returns that generator's
 * byte output. Consolidated procedures and production summary each have their own generator. Every
 * other type goes to the common series generator. The method calls each generator's
 * downloadReportSync with the unchanged DTO and returns its bytes directly.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.producaoseriehistorica.common.ReportProducaoSerieHistoricaCommon;
import br.gov.alnovex.report.business.impl.producaoseriehistorica.procedimentosconsolidado.ReportProducaoSerieHistoricaProcedimentosConsolidados;
import br.gov.alnovex.report.business.impl.producaoseriehistorica.resumoproducao.ReportProducaoSerieHistoricaResumoProducao;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaSeletorBuilderDescricaoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.bradebex.esus.sql.SQLContext;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
public class RelatorioProducaoSerieHistoricaServiceImpl {

	private static final Logger log = LoggerFactory
			.getLogger(RelatorioProducaoSerieHistoricaServiceImpl.class);

	@Inject
	private ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

	@Inject
	RelatorioFichaSeletorBuilderDescricaoRelatorio relatorioFichaSeletorBuilderDescricaoRelatorio;
	
	@Inject 
	ReportProducaoSerieHistoricaCommon reportProducaoSerieHistoricaCommon;
	
	@Inject
	ReportProducaoSerieHistoricaProcedimentosConsolidados reportProducaoSerieHistoricaProcedimentosConsolidados;
	
	@Inject
	ReportProducaoSerieHistoricaResumoProducao reportProducaoSerieHistoricaResumoProducao;
	
	@Inject
	private SQLContext sqlContext;
			
	/**
	 * Gera o relatório de forma síncrona, delegando ao gerador específico do tipo de relatório.
	 * 
	 * @throws ETLException
	 */
	public byte[] downloadReportSync(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto) throws ETLException {
		
		// Switching on the enum throws a NullPointerException when getTypes() returns null, so a
		// request must always carry a type.
		switch (relatorioProducaoSerieHistoricaDto.getTypes()) {
		case PROCEDIMENTO_CONSOLIDADOS:
			return reportProducaoSerieHistoricaProcedimentosConsolidados.downloadReportSync(relatorioProducaoSerieHistoricaDto);
		case RESUMO_PRODUCAO:
			return reportProducaoSerieHistoricaResumoProducao.downloadReportSync(relatorioProducaoSerieHistoricaDto);
		default:
			break;
		}
		// Any type other than the two cases above, including values added to the enum later,
		// breaks out of the switch and lands here.
		return reportProducaoSerieHistoricaCommon.downloadReportSync(relatorioProducaoSerieHistoricaDto);
	}

}
