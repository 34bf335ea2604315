/*
 * Builds output parameters for a QuadroListReportDTO report box whose PDF form uses the sem_total
 * subreport. The CSV branch matches the one in QuadroConfigTemplateQuadroListReportDTO, writing
 * the rows through CsvReportLayouts.QUADRO_LIST, so only the PDF output differs between the two
 * templates. Both branches take the title from getTitle(), and isEmpty defers to the DTO's static
 * check.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.CsvReportLayouts;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public abstract class QuadroConfigTemplateQuadroListReportSemTotalDTO implements QuadroConfig<QuadroListReportDTO, RelatorioFichaSeletor>{

	
	@Override
	public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroListReportDTO> data, RelatorioFichaSeletor selectors) {
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)){
			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_sem_total.jasper");
			quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			return quadrosReportParameters;
		} else if (QuadroType.CSV_FILE.equals(type)){
			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(getTitle());
			// Because QUADRO_LIST is shared, a change to that layout alters this export and every
			// other template that uses it.
			parameters.setCsvReportLayout(CsvReportLayouts.QUADRO_LIST);
			parameters.setData(data);
			return parameters;
		}
		// PDF and CSV are the only handled types; anything else, null included, returns null.
		return null;
	}
	
	@Override
	public boolean isEmpty(Collection<QuadroListReportDTO> data) {
		return QuadroListReportDTO.isEmpty(data);		
	}

}
