/*
 * Fills a grouped yes/no panel on disability for the individual registration report. The selectors
 * get their defaults once, then two builder queries append to one shared result list. The order is
 * fixed: the "Tem alguma deficiência?" answers come first, then one row per disability type. Each
 * builder is an anonymous subclass that supplies the same "fato" alias, the virtual fact bound to
 * that alias, and its column definitions. The generic rows each builder returns are then copied
 * into three-column DTOs.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryCaseTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualDeficiencia extends QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO {
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// Both helper queries below read this same selector object, so the defaults apply to both.
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		List<QuadroList3ColsReportDTO> result = new LinkedList<QuadroList3ColsReportDTO>();
		queryTemAlgumaDeficiencia(selectors, result);
		queryDeficiencia(selectors, result);

		return result;
	}

	/**
	 * Appends one three-column row per row returned by the case-transposed query, all under the
	 * same question.
	 */
	private void queryTemAlgumaDeficiencia(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
		// Each ColumnsCaseTransposed pairs a label with the stDeficiencia column and a value: 1
		// for "Sim" and 0 for "Não". The loop below uses each returned row's description as the
		// answer label.
		QueryCaseTransposedBuilder<RelatorioFichaSeletor> vt = new QueryCaseTransposedBuilder<RelatorioFichaSeletor>(sqlContext) {
			// The alias given to pathVirtualTable and the alias the virtual fact is built on are
			// the same path object. This is what lets the fact's column references resolve against
			// the subquery alias.
			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
			
			@Override
			public SimplePath<Void> pathVirtualTable() {
				return PATH_FATO;
			}
	
			@Override
			public VirtualFact<RelatorioFichaSeletor> virtualFact() {
				return virtual;
			}

			@Override
			public void columns(List<ColumnsCaseTransposed> columns) {
				columns.add(new ColumnsCaseTransposed("Sim", virtual.stDeficiencia, 1));
				columns.add(new ColumnsCaseTransposed("Não", virtual.stDeficiencia, 0));
			}
		};
		
		
		// The rows come back in whatever order the builder produces from the two columns. The
		// question text goes in descricao and the builder's label goes in subDescricao.
		for (QuadroListReportDTO quadroListReportDTO : vt.getQuery(selectors)) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			dto.setDescricao("Tem alguma deficiência?");
			dto.setSubDescricao(quadroListReportDTO.getDescricao());
			dto.setQuantidade(quadroListReportDTO.getQuantidade());
			result.add(dto);
		}
	}

	/**
	 * Appends one row per disability type, with no sub-description, so these rows stand outside
	 * the yes/no group.
	 */
	private void queryDeficiencia(RelatorioFichaSeletor selectors,
			List<QuadroList3ColsReportDTO> result) {
		
		QueryTransposedBuilder<RelatorioFichaSeletor> vt = new QueryTransposedBuilder<RelatorioFichaSeletor>(sqlContext) {
			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
			
			@Override
			public SimplePath<Void> pathVirtualTable() {
				return PATH_FATO;
			}
	
			@Override
			public VirtualFact<RelatorioFichaSeletor> virtualFact() {
				return virtual;
			}

			@Override
			public void columns(List<ColumnsTransposed> columns) {
				// Each type is the sum of its own flag column, and coalesce makes an empty result
				// 0 instead of NULL. A row whose flags are set for several types adds to each of
				// those sums.
				columns.add(new ColumnsTransposed("Auditiva", virtual.stDefiAuditiva.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Física", virtual.stDefiFisica.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Intelectual / Cognitiva", virtual.stDefiIntelectualCognitiva.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Visual", virtual.stDefiVisual.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Outra", virtual.stDefiOutra.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("TEA", virtual.stDefiTea.sum().coalesce(0)));
			}
		};
		
		List<QuadroListReportDTO> resultQuery = vt.getQuery(selectors);
		for (QuadroListReportDTO quadroListReportDTO : resultQuery) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			// Only the label and the total are copied; subDescricao stays unset on these rows.
			dto.setDescricao(quadroListReportDTO.getDescricao());
			dto.setQuantidade(quadroListReportDTO.getQuantidade());
			result.add(dto);
		}
	}

	@Override
	public String getTitle() {
		return "Informações sociodemográficas - Deficiência";
	}

}
