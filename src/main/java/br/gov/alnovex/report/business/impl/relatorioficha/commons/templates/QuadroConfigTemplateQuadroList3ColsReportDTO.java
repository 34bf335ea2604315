/*
 * Builds output parameters for a report box whose rows are QuadroList3ColsReportDTO objects,
 * picking the output by QuadroType. For PDF it wraps the rows in a JRBeanCollectionDataSource,
 * which exposes each bean as one report row read through its getters, and names its subreport
 * file. For CSV it hands the same collection to the shared CsvReportLayouts.QUADRO_LIST_3COL
 * layout. Both branches carry getTitle(), and isEmpty defers to the DTO class's static check.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.CsvReportLayouts;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public abstract class QuadroConfigTemplateQuadroList3ColsReportDTO implements QuadroConfig<QuadroList3ColsReportDTO, RelatorioFichaSeletor> {

	@Override
	public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroList3ColsReportDTO> data, RelatorioFichaSeletor selectors) {
		// TODO tratar tipos desconhecidos
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)){
			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			quadrosReportParameters.setSubReportExpression("jasper/quadros/base_quadros_1col_lista_3col.jasper");
			// The data source wraps the caller's collection, so report rows follow that
			// collection's iteration order.
			quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			return quadrosReportParameters;
		} else if (QuadroType.CSV_FILE.equals(type)){
			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(getTitle());
			parameters.setCsvReportLayout(CsvReportLayouts.QUADRO_LIST_3COL);
			parameters.setData(data);
			return parameters;
		}
		// Types other than PDF and CSV, null included, fall through to a null result.
		return null;
	}
	
	@Override
	public boolean isEmpty(Collection<QuadroList3ColsReportDTO> data) {
		return QuadroList3ColsReportDTO.isEmpty(data);		
	}

}
