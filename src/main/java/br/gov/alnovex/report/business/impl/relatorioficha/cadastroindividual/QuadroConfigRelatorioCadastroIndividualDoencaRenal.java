/*
 * Fills the "Problemas nos rins" panel of the individual registration report from one transposed
 * aggregate query. The query yields six labelled totals whose order is fixed by the columns list.
 * The method maps them back by position: indices 0–2 become yes/no/not-informed answers under one
 * shared question, and indices 3–5 become standalone rows for kinds of kidney problem. Any change
 * to the column order must be matched in the index reads.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualDoencaRenal extends
		QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO {
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// The builder's query reads the selector object only after these defaults are set on it.
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		List<QuadroList3ColsReportDTO> result = new LinkedList<QuadroList3ColsReportDTO>();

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
				// Rows are counted by the value of stProblemaRins. The NULL case needs isNull,
				// since equality with 1 or 0 never matches NULL. For example, values 0, 0, 1, NULL
				// give Sim 1, Não 2, N. Inf 1.
				Coalesce<Integer> colSim = new CaseBuilder().when(virtual.stProblemaRins.eq(1)).then(1).otherwise(0).sum().coalesce(0);
				Coalesce<Integer> colNao = new CaseBuilder().when(virtual.stProblemaRins.eq(0)).then(1).otherwise(0).sum().coalesce(0);
				Coalesce<Integer> colNaoInformado = new CaseBuilder().when(virtual.stProblemaRins.isNull()).then(1).otherwise(0).sum().coalesce(0);
				
				columns.add(new ColumnsTransposed("Sim", colSim));
				columns.add(new ColumnsTransposed("Não", colNao));
				columns.add(new ColumnsTransposed("N. Inf", colNaoInformado));
				// Here "Outra" precedes "Não sabe", unlike the heart-disease panel. The reads at
				// indices 4 and 5 below follow this file's own order.
				columns.add(new ColumnsTransposed("Insuficiência renal", virtual.stProblemaRinsInsuficiencia.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Outra", virtual.stProblemaRinsOutro.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Não sabe", virtual.stProblemaRinsNaoSabe.sum().coalesce(0)));
			}
		};
		
		// Positions 0–5 are read directly, so fewer than six returned rows would make get throw
		// IndexOutOfBoundsException.
		List<QuadroListReportDTO> query = vt.getQuery(selectors);
		
		QuadroList3ColsReportDTO dtoSim = new QuadroList3ColsReportDTO();
		// The same question text on all three answer rows, each with its label in subDescricao, is
		// what places them in one yes/no group.
		dtoSim.setDescricao("Tem ou teve problemas nos rins?");
		dtoSim.setSubDescricao(query.get(0).getDescricao());
		dtoSim.setQuantidade(query.get(0).getQuantidade());
		result.add(dtoSim);
		
		QuadroList3ColsReportDTO dtoNao = new QuadroList3ColsReportDTO();
		dtoNao.setDescricao("Tem ou teve problemas nos rins?");
		dtoNao.setSubDescricao(query.get(1).getDescricao());
		dtoNao.setQuantidade(query.get(1).getQuantidade());
		result.add(dtoNao);
		
		QuadroList3ColsReportDTO dtoNaoInf = new QuadroList3ColsReportDTO();
		dtoNaoInf.setDescricao("Tem ou teve problemas nos rins?");
		dtoNaoInf.setSubDescricao(query.get(2).getDescricao());
		dtoNaoInf.setQuantidade(query.get(2).getQuantidade());
		result.add(dtoNaoInf);
		
		QuadroList3ColsReportDTO dtoInsuficiencia = new QuadroList3ColsReportDTO();
		// Rows from index 3 keep only the builder's label and total, with no sub-description.
		dtoInsuficiencia.setDescricao(query.get(3).getDescricao());
		dtoInsuficiencia.setQuantidade(query.get(3).getQuantidade());
		result.add(dtoInsuficiencia);
		
		QuadroList3ColsReportDTO dtoOutra = new QuadroList3ColsReportDTO();
		// Index 4 holds "Outra" because of the column order above.
		dtoOutra.setDescricao(query.get(4).getDescricao());
		dtoOutra.setQuantidade(query.get(4).getQuantidade());
		result.add(dtoOutra);
		
		QuadroList3ColsReportDTO dtoNaoSabe = new QuadroList3ColsReportDTO();
		dtoNaoSabe.setDescricao(query.get(5).getDescricao());
		dtoNaoSabe.setQuantidade(query.get(5).getQuantidade());
		result.add(dtoNaoSabe);
		
		return result;
	}

	@Override
	public String getTitle() {
		return "Condições / Situações de saúde gerais - Problemas nos rins";
	}

}
