/*
 * Builds the consolidated territory report as CSV bytes from setter-injected fields. The selector
 * supplies names, the period and the filters, and data supplies the five row lists. generateCsv
 * writes the parameter header and the filters, then writes each section as a titled block. Every
 * field must be set before generateCsv runs, because it reads seletor and data without null
 * checks.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.ufsc.bridge.csv.ReportWriterCsv;
import br.ufsc.bridge.report.api.ReportFilterGender;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lombok.Setter;

/**
 * The consolidated registration report as CSV: the report header and filters, then one block per
 * section (summary, socio-demographic situation, disabilities, street situation, households) with a
 * line per competência and item.
 */
@Setter
public class RelatorioCadastroIndividualCsv {

	private String mensagemVinculacaoEquipe;
	private RelatorioConsolidadoForm seletor;
	private QueryRelatorioCadastroIndividual.DTO data;
	private Date dataProcessamento;
	private String usuario;

	public byte[] generateCsv() throws IOException {
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("TITULO", "RELATÓRIO CONSOLIDADO DA SITUAÇÃO DO TERRITÓRIO");
		parametros.put("ESTADO", seletor.getNomeEstado());
		parametros.put("MUNICIPIO", seletor.getNomeMunicipio());
		parametros.put("UNIDADE_SAUDE", seletor.getNomeUnidadeSaude());
		parametros.put("DATA_PROCESSAMENTO", dataProcessamento);
		parametros.put("USUARIO", usuario);
		parametros.put("MENSAGEM_VINCULACAO_EQUIPE", mensagemVinculacaoEquipe);

		ReportWriterCsv csv = new ReportWriterCsv(parametros);
		// Months are zero-padded and years are printed as given, so initial month 3 and final
		// month 11 give "03/<year> à 11/<year>".
		csv.customFilter("Competência", String.format("%02d/%d à %02d/%d", seletor.getMesInicial(), seletor.getAnoInicial(), seletor.getMesFinal(), seletor.getAnoFinal()), 0);
		// The municipality and unit filters are added, with no value, only when the selector has
		// no id for them; when an id is set they are left out.
		if (seletor.getIdMunicipio() == null) {
			csv.customFilter("Município", null, 1, ReportFilterGender.MASC);
		}
		if (seletor.getIdUnidadeSaude() == null) {
			csv.customFilter("Unidade de saúde", null, 1, ReportFilterGender.FEM);
		}
		csv.customFilter("Equipe", seletor.getDescricaoEquipe(), 2, ReportFilterGender.FEM);
		csv.build();

		// Each section calls block once for its title and header row, then line once per kept row.
		// The header columns and the cells passed in the loop below must stay in the same order.
		block(csv, "Resumo de cadastros", "Competência", "Descrição", "Total no território", "Recusa de cadastro");
		// the history pads every block to 12 periods with rows of null counts, left out here
		for (QueryRelatorioCadastroIndividualResumoCadastro.DTO row : data.getResumoCadastro()) {
			if (row.getTotalTerritorio() == null) {
				continue;
			}
			line(csv, row.getCompetencia(), row.getDescricao(), row.getTotalTerritorio(), row.getTotalRecusaCadastro());
		}
		block(csv, "Situação sociodemográfica", "Competência", "Faixa etária", "Masculino", "Feminino", "Total");
		for (QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.DTO row : data.getUsuarioSituacaoSocioDemografica()) {
			if (row.getQuantidadeTotal() == null) {
				continue;
			}
			// This section builds its competência from the row's date through DateReportUtils,
			// while the other sections take a ready competência string; it also prints the age
			// band's description.
			line(csv, DateReportUtils.getSiglaMesAno(row.getData()), row.getFaixaEtaria().getDescricao(), row.getQuantidadeMasculino(),
					row.getQuantidadeFeminino(), row.getQuantidadeTotal());
		}
		block(csv, "Pessoas com deficiência", "Competência", "Descrição", "Quantidade");
		for (QueryRelatorioCadastroIndividualPessoasDeficiencia.DTO row : data.getPessoasDeficiencia()) {
			if (row.getQuantidade() == null) {
				continue;
			}
			line(csv, row.getCompetencia(), row.getDescricao(), row.getQuantidade());
		}
		block(csv, "Situação de rua", "Competência", "Descrição", "Item", "Quantidade");
		for (QueryRelatorioCadastroIndividualSituacaoRua.DTO row : data.getSituacaoRua()) {
			if (row.getQuantidade() == null) {
				continue;
			}
			line(csv, row.getCompetencia(), row.getDescricao(), row.getSubDescricao(), row.getQuantidade());
		}
		block(csv, "Domicílios", "Competência", "Descrição", "Item", "Quantidade");
		for (QueryRelatorioCadastroIndividualDomicilios.DTO row : data.getDomicilios()) {
			if (row.getQuantidade() == null) {
				continue;
			}
			line(csv, row.getCompetencia(), row.getDescricao(), row.getSubDescricao(), row.getQuantidade());
		}
		return csv.toByteArray();
	}

	/**
	 * Starts a new line before the title, so each block is set apart from what came before, then
	 * writes the title on its own line and the columns as a header row.
	 */
	private void block(ReportWriterCsv csv, String title, String... columns) throws IOException {
		csv.newLine();
		csv.append(title);
		csv.newLine();
		line(csv, (Object[]) columns);
	}

	/**
	 * Every cell, the last one included, is followed by a separator, so a row of four cells ends
	 * with a separator just before its newline.
	 */
	private void line(ReportWriterCsv csv, Object... cells) throws IOException {
		for (Object cell : cells) {
			csv.append(cell);
			csv.separator();
		}
		csv.newLine();
	}
}
