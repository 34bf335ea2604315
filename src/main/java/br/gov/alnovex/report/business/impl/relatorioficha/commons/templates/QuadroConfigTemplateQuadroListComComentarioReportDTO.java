/*
 * Produces output parameters for a report box of QuadroListReportDTO rows that also carries a
 * free-text note. Subclasses must implement getNote(), and createOut copies both getTitle() and
 * getNote() into whichever parameter object the QuadroType selects. That is either a JasperReports
 * subreport fed by a bean data source for PDF, or the shared QUADRO_LIST layout for CSV.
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

public abstract class QuadroConfigTemplateQuadroListComComentarioReportDTO implements QuadroConfig<QuadroListReportDTO, RelatorioFichaSeletor> {

	/**
	 * Read on each PDF or CSV createOut call, and its value reaches both outputs, unlike the
	 * title-only templates that use the same list DTO.
	 */
	public abstract String getNote();


	

	@Override
	public QuadrosOutParameters createOut(QuadroType quadroType, Collection<QuadroListReportDTO> data, RelatorioFichaSeletor selectors) {
		if (QuadroType.JASPER_REPORTS_PDF.equals(quadroType)) {
			QuadrosJasperReportParameters jasperReportParameters = new QuadrosJasperReportParameters();
			jasperReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_com_comentario.jasper");
			jasperReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			jasperReportParameters.setTitle(getTitle());
			jasperReportParameters.setNote(getNote());
			return jasperReportParameters;
		} else if (QuadroType.CSV_FILE.equals(quadroType)) {
			QuadrosCsvParameters csvParameters = new QuadrosCsvParameters();
			csvParameters.setTitle(getTitle());
			csvParameters.setNote(getNote());
			csvParameters.setCsvReportLayout(CsvReportLayouts.QUADRO_LIST);
			csvParameters.setData(data);
			return csvParameters;
		}
		// Unrecognised types, including null, return null without calling getTitle or getNote.
		return null;
	}
	
	@Override
	public boolean isEmpty(Collection<QuadroListReportDTO> data) {
		return QuadroListReportDTO.isEmpty(data);		
	}

}
