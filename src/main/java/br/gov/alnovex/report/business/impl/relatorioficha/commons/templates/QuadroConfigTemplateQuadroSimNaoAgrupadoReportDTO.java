/*
 * Builds output parameters for a report box of QuadroList3ColsReportDTO rows, without a note. PDF
 * output wraps the rows in a JasperReports bean data source for the agrupado subreport. CSV output
 * defines its column layout inline on each call instead of using a CsvReportLayouts constant.
 * isEmpty defers to QuadroList3ColsReportDTO's static check.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.MQuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.QuadroListCsvReportLayout;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public abstract class QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO implements QuadroConfig<QuadroList3ColsReportDTO, RelatorioFichaSeletor> {

	
	@Override
	public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroList3ColsReportDTO> data, RelatorioFichaSeletor selectors) {
		
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)){
			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_sim_nao_e_agrupado.jasper");
			quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			return quadrosReportParameters;
		} else if (QuadroType.CSV_FILE.equals(type)){
			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(getTitle());
			// The anonymous layout's instance initializer registers the three columns as the
			// object is constructed, so the layout is complete before setCsvReportLayout receives
			// it. The com_comentario variant declares the same columns separately, so a column
			// change in one leaves the other as it was.
			parameters.setCsvReportLayout(new QuadroListCsvReportLayout() {
				
				{
					addColumn("Descrição", MQuadroList3ColsReportDTO.meta.descricao);
					addColumn("Sub Descrição", MQuadroList3ColsReportDTO.meta.subDescricao);
					addColumn("Quantidade", MQuadroList3ColsReportDTO.meta.quantidade);
				}
				
			});
			parameters.setData(data);
			return parameters;
		}
		// Types other than PDF and CSV, including null, return null.
		return null;
	}
	
	@Override
	public boolean isEmpty(Collection<QuadroList3ColsReportDTO> data) {
		return QuadroList3ColsReportDTO.isEmpty(data);		
	}

}
