/*
 * Builds output parameters for a report box of QuadroList3ColsReportDTO rows that also carries a
 * note, which the subclass supplies through getNote(). The PDF branch wraps the rows in a
 * JasperReports bean data source, names the agrupado com_comentario subreport and passes the title
 * and note. The CSV branch passes the same title and note along with a three-column layout built
 * inline on each call. isEmpty defers to QuadroList3ColsReportDTO's static check.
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

public abstract class QuadroConfigTemplateQuadroSimNaoAgrupadoComComentarioReportDTO implements QuadroConfig<QuadroList3ColsReportDTO, RelatorioFichaSeletor> {

	

	public abstract String getNote();


	
	@Override
	public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroList3ColsReportDTO> data, RelatorioFichaSeletor selectors) {
		
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)){
			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_sim_nao_e_agrupado_com_comentario.jasper");
			quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			quadrosReportParameters.setNote(getNote());
			return quadrosReportParameters;
		} else if (QuadroType.CSV_FILE.equals(type)){
			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(getTitle());
			parameters.setNote(getNote());
			// A new anonymous QuadroListCsvReportLayout is created on each call. Its instance
			// initializer runs addColumn during construction, registering Descrição, Sub Descrição
			// and Quantidade in that order, each tied to the matching
			// MQuadroList3ColsReportDTO.meta entry. Because it is anonymous inside an instance
			// method, it also holds a reference to this template.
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
		// Unhandled types, including null, return null.
		return null;
	}
	
	@Override
	public boolean isEmpty(Collection<QuadroList3ColsReportDTO> data) {
		return QuadroList3ColsReportDTO.isEmpty(data);		
	}

}
