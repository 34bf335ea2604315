/*
 * Turns MediasReportDTO rows into report-box output by QuadroType, and also supplies a CSV layout
 * and a factory for the rows. createDTO builds a row from BigDecimal figures converted to long.
 * createOut either wraps the rows in a JasperReports bean data source for the medias subreport, or
 * hands them to LAYOUT_CSV, which expands each DTO into two or three CSV lines. isEmpty defers to
 * MediasReportDTO's static check.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.CsvReportLayout;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.MediasReportDTO;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.ufsc.bridge.pec.backend.integration.WriteableCsv;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public abstract class QuadroConfigTemplateQuadroMediasReportDTO implements QuadroConfig<MediasReportDTO, RelatorioFichaSeletor> {

	@Override
	public QuadrosOutParameters createOut(QuadroType type, Collection<MediasReportDTO> data, RelatorioFichaSeletor selectors) {
		if (QuadroType.JASPER_REPORTS_PDF.equals(type)){
			QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
			quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_medias.jasper");
			quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
			quadrosReportParameters.setTitle(getTitle());
			return quadrosReportParameters;
		} else if (QuadroType.CSV_FILE.equals(type)){
			QuadrosCsvParameters parameters = new QuadrosCsvParameters();
			parameters.setTitle(getTitle());
			parameters.setCsvReportLayout(LAYOUT_CSV);
			parameters.setData(data);
			return parameters;
		}
		return null;
	}
	
	@Override
	public boolean isEmpty(Collection<MediasReportDTO> data) {
		return MediasReportDTO.isEmpty(data);		
	}

	/**
	 * One static instance serves every subclass and every call. It casts each element to
	 * MediasReportDTO, so the collection must hold only that type or a ClassCastException stops
	 * the write partway.
	 */
	public static final CsvReportLayout LAYOUT_CSV = new CsvReportLayout() {	
		
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00#");
		
		@Override
		public void write(WriteableCsv writerCsv, String title, String note, Collection<?> data) throws IOException {

			// Writes a blank line, then the title on its own line, then a three-column header;
			// every header and data cell is followed by a separator, the last one included.
			writerCsv.newLine();
			
			
			writerCsv.append(title);
			writerCsv.newLine();
			
			writerCsv.append("Descrição");
			writerCsv.separator();
			writerCsv.append("Sub Descrição");
			writerCsv.separator();
			writerCsv.append("Valor");
			writerCsv.separator();			
			
			writerCsv.newLine();
			
			// Example: descricao D, prefix Registros, soma 120, total 8 and totalNaoInformado 2
			// yield the rows D/Total/120, D/Registros com informação/8 and D/Registros sem
			// informação/2.
			for (Object object : data) {
				MediasReportDTO dto = (MediasReportDTO) object;
				
				
				writerCsv.append(dto.getDescricao());
				writerCsv.separator();
				writerCsv.append("Total");
				writerCsv.separator();
				writerCsv.append(dto.getSoma());
				writerCsv.separator();
				
				writerCsv.newLine();
				writerCsv.append(dto.getDescricao());
				writerCsv.separator();
				writerCsv.append(dto.getLabelPrefixoRegistro() + " com informação");
				writerCsv.separator();
				writerCsv.append(dto.getTotal());
				writerCsv.separator();
				
				writerCsv.newLine();
				// The third row is written only for a non-null totalNaoInformado; a value of zero
				// still prints it.
				if (dto.getTotalNaoInformado() != null) {
					writerCsv.append(dto.getDescricao());
					writerCsv.separator();
					writerCsv.append(dto.getLabelPrefixoRegistro() + " sem informação");
					writerCsv.separator();
					writerCsv.append(dto.getTotalNaoInformado());
					writerCsv.separator();
					writerCsv.newLine();
				}
				
			}
			
		}
	};

	/**
	 * soma and total must be non-null, since longValue() is called on them directly. longValue()
	 * drops any fraction, so 12.7 becomes 12, and it keeps only the low 64 bits of a value outside
	 * the long range.
	 */
	public MediasReportDTO createDTO(String indicador, String labelPrefixoRegistro, BigDecimal soma, BigDecimal total, BigDecimal naoInformado) {
		MediasReportDTO dto = new MediasReportDTO();
		dto.setDescricao(indicador);
		dto.setLabelPrefixoRegistro(labelPrefixoRegistro);
		dto.setTotal(total.longValue());
		dto.setSoma(soma.longValue());
		// A null naoInformado skips the setter, leaving totalNaoInformado as the new DTO had it.
		if (naoInformado != null) {
			dto.setTotalNaoInformado(naoInformado.longValue());
		}
		return dto;
	}	

}
