/*
 * Builds the "Filtros personalizados" report section, which lists the selector's descriptions as
 * label and value rows. loadData copies each description into a DTO, and createOut wraps those
 * rows either as a Jasper PDF subreport or as a CSV block written by an inline layout. When there
 * are no rows, or the type is neither PDF nor CSV, createOut returns null.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.LookupDimesoesDinamicasService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.LookupDimesoesEstaticasService;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.CsvReportLayout;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.QuadroConfigDynamicSeletorsDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.ufsc.bridge.pec.backend.integration.WriteableCsv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigDynamicSeletors implements QuadroConfig<QuadroConfigDynamicSeletors.DTO, RelatorioFichaSeletor> {
	
	@Inject
	private LookupDimesoesEstaticasService lookupDimesoesEstaticasService;
	
	@Inject
	private LookupDimesoesDinamicasService lookupDimesoesDinamicasService;
	
	@Inject
	private DimensaoProcedimentosService dimensaoProcedimentosService;
	
	@Inject
	private DimensaoCboService dimensaoCBOService;
	
	@Inject
	private DimensaoCidService dimensaoCIDService;
	
	@Inject
	private DimensaoCiapService dimensaoCIAPService;
	
	@Override
	public String getTitle() {
		return "Filtros personalizados";
	}
	
	/**
	 * A null description list yields an empty list rather than null, so isEmpty and createOut
	 * always get a collection. The rows keep the selector's order.
	 */
	@Override
	public Collection<DTO> loadData(RelatorioFichaSeletor selectors) {
		ArrayList<DTO> result = new ArrayList<DTO>();
		if (selectors.getDescricaoSeletores() != null){
			for (QuadroConfigDynamicSeletorsDTO quadroConfigDynamicSeletorsDTO : selectors.getDescricaoSeletores()) {
				DTO dto = new DTO();
				dto.setFiltro(quadroConfigDynamicSeletorsDTO.getLabel());
				dto.setValorFiltro(quadroConfigDynamicSeletorsDTO.getValor());
				result.add(dto);
			}
		}
		return result;
	}
	
	@Override
	public boolean isEmpty(Collection<DTO> data) {
		return data.isEmpty();
	}
	
	@Override
	public QuadrosOutParameters createOut(QuadroType type, Collection<DTO> data, RelatorioFichaSeletor selectors) {
		// An empty list produces no output parameters, whatever the type.
		if (isEmpty(data)){
			return null;
		}
		
		// Comparing from the constant's side means a null type falls through to the final null
		// return instead of throwing.
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)) {
			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			quadrosReportParameters.setSubReportExpression("jasper/dynamicseletores/sub_relatorio_ficha_dynamic_seletores.jasper");
			// JRBeanCollectionDataSource exposes each DTO through its getters, so filtro and
			// valorFiltro are the fields a subreport can read.
			quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			
			return quadrosReportParameters;
		
		}else if (QuadroType.CSV_FILE.equals(type)) {
			
			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(getTitle());
			
			// The layout writes a blank line, the title and a line break, then one line per row:
			// label, separator, value without tags, separator.
			parameters.setCsvReportLayout(new CsvReportLayout() {
					@Override
					public void write(WriteableCsv writerCsv, String title, String note, Collection<?> data) throws IOException {
						
						writerCsv.newLine();
						writerCsv.append(title);
						
						writerCsv.newLine();
						
						for (Object object : data) {
							DTO dto = (DTO) object;
							writerCsv.append(dto.getFiltro());
							writerCsv.separator();
							
							// strip markup tags from the value
							writerCsv.append(dto.getValorFiltro().replaceAll("\\<[^>]*>",""));
							
							writerCsv.separator();
							writerCsv.newLine();
						}
					}
			});
			
			// Unlike the PDF branch, this one hands over the DTO collection itself rather than a
			// Jasper data source.
			parameters.setData(data);
			
			return parameters;
		}
		return null;
	}
	
	/**
	 * Lombok adds getters and setters beside the public fields, and the getters are what the
	 * Jasper bean data source and the CSV layout call.
	 */
	@Getter
	@Setter
	public static class DTO{
		public String filtro;
		public String valorFiltro;
	}
}
