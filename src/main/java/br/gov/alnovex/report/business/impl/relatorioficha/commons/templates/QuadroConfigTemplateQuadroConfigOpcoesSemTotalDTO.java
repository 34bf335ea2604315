/*
 * Turns a collection of QuadroConfigOpcoesDTO rows into output parameters for one report box,
 * choosing by QuadroType between a JasperReports PDF subreport and a CSV export. Both branches
 * copy the title from getTitle() into the parameter object they build. isEmpty defers to the DTO
 * class's own static check.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigOpcoesDTO;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public abstract class QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO implements QuadroConfig<QuadroConfigOpcoesDTO, RelatorioFichaSeletor>{
    @Override

	public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroConfigOpcoesDTO> data, RelatorioFichaSeletor selectors) {
		
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)){
			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			// Uses the sem_total subreport, while the CSV branch below reuses the LAYOUT_CSV
			// constant of QuadroConfigTemplateQuadroConfigOpcoesDTO, so a change to that constant
			// changes this export as well.
			quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_opcoes_sem_total.jasper");
			quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			return quadrosReportParameters;
		} else if (QuadroType.CSV_FILE.equals(type)){
			
			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(getTitle());
			parameters.setCsvReportLayout(QuadroConfigTemplateQuadroConfigOpcoesDTO.LAYOUT_CSV);
			parameters.setData(data);
			return parameters;
		}
		// Any type other than PDF or CSV, including null, ends here, so callers must handle a null
		// result.
		return null;
	}

    @Override
	public boolean isEmpty(Collection<QuadroConfigOpcoesDTO> data) {
		return QuadroConfigOpcoesDTO.isEmpty(data);		
	}

}
