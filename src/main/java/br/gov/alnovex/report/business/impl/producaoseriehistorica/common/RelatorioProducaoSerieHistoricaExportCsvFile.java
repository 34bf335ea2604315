/*
 * Writes the series to CSV in long format, with one line per result row and month. It first fills
 * the writer's parameters and filter lines from the selector and builds the writer. It then writes
 * a header whose optional code and description columns depend on which detail levels the selector
 * has. Each row is written from the paired value and header lists of a ResultDTO, skipping the
 * "Total" entry. The flags set while writing the header also decide which columns each data line
 * gets, so the two parts stay aligned.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.common;

import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.ufsc.bridge.csv.ReportWriterCsv;
import br.ufsc.bridge.report.api.ReportFilterGender;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatorioProducaoSerieHistoricaExportCsvFile {

	public byte[] csvFile(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto,
			DadosProcessamentoRelatorioDTO processamentoRelatorioDTO,
			Collection<LoadRelatorioProducaoSerieHistorica.ResultDTO> result) throws IOException {

		// getTypes() must be non-null here, since the report title is taken from it.
		String title = relatorioProducaoSerieHistoricaDto.getTypes().getName();

		RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();
		
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ESTADO", seletor.getNomeEstado());
		parametros.put("TITULO", title + " - Série histórica");
		parametros.put("MUNICIPIO", seletor.getNomeMunicipio());
		parametros.put("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());
		parametros.put("UNIDADE_SAUDE", seletor.getNomeUnidadeSaude());
		parametros.put("USUARIO", seletor.getNomeUsuario());
				
		// Group columns appear only when the selector has that level. The matching code column
		// flags stay false until the header step, where they depend on whether the level has a
		// code description.
		boolean showGroup2Descricao = seletor.getNivelDetalheGroup2() != null;
		boolean showGroup2DescricaoCodigo = false;
		boolean showGroup1Descricao = seletor.getNivelDetalheGroup1() != null;
		boolean showGroup1DescricaoCodigo = false;
		boolean showDetailDescricaoCodigo = false;
		
		ReportWriterCsv writerCsv = new ReportWriterCsv(parametros);

		// The label is "Período" when there is a final date and "Data" when there is only a single
		// date.
		if (seletor.getPeriodo() != null) {
			if (seletor.getPeriodo().getDateFinal() != null) {
				writerCsv.customFilter("Período", seletor.getPeriodo().toString(), 1);
			} else {
				writerCsv.customFilter("Data", seletor.getPeriodo().toString(), 1);
			}
		}
		if (seletor.getIdDimMunicipio() == null) {
			writerCsv.customFilter("Município", null, 2, ReportFilterGender.MASC);	
		}
		if (seletor.getIdDimUnidadeSaude() == null) {
			writerCsv.customFilter("Unidade de saúde", null, 3, ReportFilterGender.FEM);	
		}
		writerCsv.customFilter("Equipe", seletor.getEquipeNome(), 4, ReportFilterGender.FEM);
		// The professional and CBO filters are written only when no CBO group is selected. With a
		// group, only the professional category filter is written.
		if (seletor.getGrupoCboIdentificador() == null) {
			writerCsv.customFilter("Profissional", seletor.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
			writerCsv.customFilter("CBO", seletor.getCboNome(), 6, ReportFilterGender.MASC);
		} else {
			writerCsv.customFilter("Categoria profissional", seletor.getGrupoCboDescricao(), 6, ReportFilterGender.MASC);
		}
		// getNivelDetalhe() must be non-null. It is dereferenced here and again for the detail
		// header and detail code columns.
		writerCsv.customFilter("Nível de detalhe", seletor.getNivelDetalhe().getDescricao(), 7, ReportFilterGender.MASC);			
		
		// The header and all data lines are appended only after build() has been called.
		writerCsv.build();

		// Column order is group2 code, group2 description, group1 code, group1 description, detail
		// code, detail description, Competência, Valor. The data loop below must append fields in
		// this same order.
		if (showGroup2Descricao) {
			String descricaoCodigo = seletor.getNivelDetalheGroup2().getDescricaoCodigo();
			showGroup2DescricaoCodigo = descricaoCodigo != null;
			if (showGroup2DescricaoCodigo) {
				writerCsv.append(descricaoCodigo);
				writerCsv.separator();
			}
			writerCsv.append(seletor.getNivelDetalheGroup2().getDescricao());
			writerCsv.separator();
		}
		if (showGroup1Descricao) {
			String descricaoCodigo = seletor.getNivelDetalheGroup1().getDescricaoCodigo();
			showGroup1DescricaoCodigo = descricaoCodigo != null;
			if (showGroup1DescricaoCodigo) {
				writerCsv.append(descricaoCodigo);
				writerCsv.separator();
			}
			writerCsv.append(seletor.getNivelDetalheGroup1().getDescricao());
			writerCsv.separator();
		}

		showDetailDescricaoCodigo = seletor.getNivelDetalhe().getDescricaoCodigo() != null;
		if (showDetailDescricaoCodigo) {
			writerCsv.append(seletor.getNivelDetalhe().getDescricaoCodigo());
			writerCsv.separator();
		}
		writerCsv.append(seletor.getNivelDetalhe().getDescricao());

		writerCsv.separator();
		writerCsv.append("Competência");
		writerCsv.separator();
		writerCsv.append("Valor");
		writerCsv.separator();
		writerCsv.newLine();
		
		// For each row, index i pairs a month label with its count. With 3 months the value list
		// has 4 entries and the header list has 13. For i = 0..2 a line is written, and at i = 3
		// the label is "Total", so that entry is skipped. The padding labels are never reached
		// because the loop stops at the value list's size.
		for (LoadRelatorioProducaoSerieHistorica.ResultDTO resultDTO : result) {
			
			List<Map<String, Long>> valuesToDataSource = resultDTO.getValuesToDataSource();
			List<Map<String, String>> valuesToDataSourceHeader = resultDTO.getValuesToDataSourceHeader();
			
			for (int i = 0; i < valuesToDataSource.size(); i++) {
				String competencia = valuesToDataSourceHeader.get(i).get("value");
				
				if ("Total".equals(competencia)) {
					continue;
				}
				
				if (showGroup2DescricaoCodigo) {
					writerCsv.append(resultDTO.getGroup2Identificador());
					writerCsv.separator();
				}
				if (showGroup2Descricao) {
					writerCsv.append(resultDTO.getGroup2Descricao());
					writerCsv.separator();
				}
				if (showGroup1DescricaoCodigo) {
					writerCsv.append(resultDTO.getGroup1Identificador());
					writerCsv.separator();
				}
				if (showGroup1Descricao) {
					writerCsv.append(resultDTO.getGroup1Descricao());
					writerCsv.separator();
				}
				if (showDetailDescricaoCodigo) {
					writerCsv.append(resultDTO.getDetailIdentificador());
					writerCsv.separator();
				}
				writerCsv.append(resultDTO.getDetailDescricao());
				writerCsv.separator();
				writerCsv.append(competencia);
				writerCsv.separator();
				writerCsv.append(valuesToDataSource.get(i).get("value"));
				writerCsv.separator();
				writerCsv.newLine();
			}
		}
		
		return writerCsv.toByteArray();
	}

}
