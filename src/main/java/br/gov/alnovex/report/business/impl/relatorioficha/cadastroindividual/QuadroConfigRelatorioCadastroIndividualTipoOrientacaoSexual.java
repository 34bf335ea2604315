/*
 * Builds the sexual orientation panel as three-column DTOs. loadData fills in default selectors,
 * then appends rows to one shared list in two passes. The first pass adds the transposed
 * yes/no/not-informed counts for whether the person wishes to report their orientation. The second
 * adds one row per orientation type with its form count. The call order in loadData therefore sets
 * the order of rows in the panel.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrientacaoSexual;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualTipoOrientacaoSexual extends QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(RelatorioFichaSeletor selectors) {

		// Define valores padrões dos seletores caso não tenha definido.
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		
		// Both helpers append to this same list rather than returning their own, so the "wishes to
		// inform" rows come before the per-type rows.
		List<QuadroList3ColsReportDTO> result = new LinkedList<QuadroList3ColsReportDTO>();
		
		queryDesejaInformarOrientacaoSexual(selectors, result);
		queryTipoOrientacaoSexual(selectors, result);
		
		return result;
	}

	/**
	 * Counts forms per orientation code in a grouped subquery and left-joins the counts onto the
	 * orientation dimension, ordered by coOrdem. Each tuple is appended to result as a DTO with
	 * description and quantity only; no sub-description is set.
	 */
	private void queryTipoOrientacaoSexual(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimTipoOrientacaoSexual)
			.list(
					virtual.coDimTipoOrientacaoSexual.as("coDimTipoOrientacaoSexual"),
					virtual.nuUuidFicha.count().as("quantidade")
				);
		
		// Orientation types with no matching forms come out of the left join with a null count,
		// which the coalesce reports as 0.
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		// The where clause drops dimension rows whose nuIdentificador is "-", so those codes never
		// become panel rows even when forms point to them.
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.coSeqDimTipoOrientacaoSxl.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoOrientacaoSexual")))
			.where(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.nuIdentificador.ne("-"))
			.orderBy(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.coOrdem.asc())
			.list(
					QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.dsDimTipoOrientacaoSexual,
					P_SUB_GROUP_QUANTIDADE
				);
		
		for (Tuple tuple : list) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			dto.setDescricao(tuple.get(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.dsDimTipoOrientacaoSexual));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
	}

	/**
	 * Defines an anonymous QueryTransposedBuilder that supplies the fact path, the virtual fact
	 * and three aggregate columns. It then turns each DTO returned by getQuery into a row under a
	 * fixed question text.
	 */
	private void queryDesejaInformarOrientacaoSexual(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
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
			
			/**
			 * Define a lista de colunas:
			 * Sim, Não, Não informado.
			 */
			@Override
			public void columns(List<ColumnsTransposed> columns) {
				// Each column sums a CASE flag over the facts: 1 when stInformarOrientacaoSexual
				// matches, else 0. Example: facts with values 1, 1, 0 and null give Sim 2, Não 1
				// and N. Inf 1. The outer coalesce returns 0 instead of the null that SQL SUM
				// gives over no rows.
				Coalesce<Integer> colSim = new CaseBuilder()
						.when(virtual.stInformarOrientacaoSexual.eq(1)).then(1)
						.otherwise(0).sum().coalesce(0);
				
				Coalesce<Integer> colNao = new CaseBuilder()
						.when(virtual.stInformarOrientacaoSexual.eq(0)).then(1)
						.otherwise(0).sum().coalesce(0);
				
				Coalesce<Integer> colNaoInformado = new CaseBuilder()
						.when(virtual.stInformarOrientacaoSexual.isNull()).then(1)
						.otherwise(0).sum().coalesce(0);
				
				columns.add(new ColumnsTransposed("Sim", colSim));
				columns.add(new ColumnsTransposed("Não", colNao));
				columns.add(new ColumnsTransposed("N. Inf", colNaoInformado));
			}
			
		};
		
		// The fixed question text goes in descricao, and the transposed DTO's own description goes
		// in subDescricao, so all of these rows group under the same question.
		for (QuadroListReportDTO quadroListReportDTO : vt.getQuery(selectors)) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			dto.setDescricao("Deseja informar orientação sexual?");
			dto.setSubDescricao(quadroListReportDTO.getDescricao());
			dto.setQuantidade(quadroListReportDTO.getQuantidade());
			result.add(dto);
		}
		
	}

	@Override
	public String getTitle() {
		return "Informações sociodemográficas - Orientação sexual";
	}
	
	
	
}
