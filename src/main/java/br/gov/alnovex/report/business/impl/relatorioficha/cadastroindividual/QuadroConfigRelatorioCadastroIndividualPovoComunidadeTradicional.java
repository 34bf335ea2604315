/*
 * Builds the traditional peoples and communities panel as one list of three-column rows, filled in
 * two passes. The first pass adds yes, no and not-informed counts for the membership flag through
 * a transposed query builder. The second adds one row per community type, counted among members
 * only. loadData applies default selectors and runs the passes in that order, so membership rows
 * always come before community rows. Title and note text come from overrides.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroSimNaoAgrupadoComComentarioReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimPovoComunidadTrad;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Informações sociodemográficas - Povos e comunidades
 * 
 *
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualPovoComunidadeTradicional extends QuadroConfigTemplateQuadroSimNaoAgrupadoComComentarioReportDTO {
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(RelatorioFichaSeletor selectors) {
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		
		List<QuadroList3ColsReportDTO> result = new LinkedList<QuadroList3ColsReportDTO>();
		
		// Both methods append to the same list, so this call order decides that the membership
		// rows come first.
		queryPertenceAPovoComunidadeTradicional(selectors, result);
		queryPovoComunidadeTradicional(selectors, result);
		
		return result;
	}
	
	private void queryPertenceAPovoComunidadeTradicional(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
		
		/* Query Principal */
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
				// Splits the 1/0 flag as elsewhere, but NULL is counted directly rather than
				// derived from a total. A value other than 0, 1 or NULL lands in none of the
				// three, and coalesce(0) keeps each sum at 0 when no fact rows exist.
				Coalesce<Integer> colSim = ((NumberExpression<Integer>) new CaseBuilder()
						.when(virtual.stComunidadeTradicional.eq(1))
						.then(1)
						.otherwise(0))
						.sum().coalesce(0);
				
				Coalesce<Integer> colNao = ((NumberExpression<Integer>) new CaseBuilder()
						.when(virtual.stComunidadeTradicional.eq(0))
						.then(1)
						.otherwise(0))
						.sum().coalesce(0);
				
				Coalesce<Integer> colNaoInformado = ((NumberExpression<Integer>) new CaseBuilder()
						.when(virtual.stComunidadeTradicional.isNull())
						.then(1)
						.otherwise(0))
						.sum().coalesce(0);
				
				// Each column pairs a label with its sum and is added in the order Sim, Não, N.
				// Inf.
				columns.add(new ColumnsTransposed("Sim", colSim));
				columns.add(new ColumnsTransposed("Não", colNao));
				columns.add(new ColumnsTransposed("N. Inf", colNaoInformado));
			}
		};
		
		for (QuadroListReportDTO quadroListReportDTO : vt.getQuery(selectors)) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			// Every transposed item goes under the same fixed question, with the item's own
			// description moved to the sub-description.
			dto.setDescricao("É membro de Povo ou Comunidade Tradicional ou Campo, Floresta e Águas?");
			dto.setSubDescricao(quadroListReportDTO.getDescricao());
			dto.setQuantidade(quadroListReportDTO.getQuantidade());
			result.add(dto);
		}

	}
	

	private void queryPovoComunidadeTradicional(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		
		/* Query Principal */
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		
		// Counts members only (flag 1), grouped by community code. Counting the code itself means
		// members with a NULL code form a group whose count is 0.
		subQueryGrouped = new SQLSubQuery()
				
			.from(virtual.getQuery(selectors), PATH_FATO)
			
			.where(virtual.stComunidadeTradicional.eq(1))
			
			.groupBy(virtual.coDimPovoComunidadTrad)
			
			.list(
				virtual.coDimPovoComunidadTrad.as("coDimPovoComunidadTrad"),
				virtual.coDimPovoComunidadTrad.count().as("quantidade")
			);
		
		// Left-joins from the community dimension, but the WHERE test quantidade <> 0 is not true
		// for a NULL count. Only community types with at least one member remain, and with no
		// ORDER BY the row order is left to the database.
		List<Tuple> list = sqlContext.newQuery()
			
			.from(QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad)
			
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
				.on(QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimPovoComunidadTrad")))
			
			.where(Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").ne(0L))
			
			.list(
				QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad.dsPovoComunidadeTradicional,
				P_SUB_GROUP_QUANTIDADE
			);
		for (Tuple tuple : list) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			
			// Normalises the casing, so "ABC DEF" becomes "Abc def". Both StringUtils calls return
			// null for a null description.
			String descricaoFormatada = StringUtils.capitalize(StringUtils.lowerCase(tuple.get(QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad.dsPovoComunidadeTradicional)));
			dto.setDescricao(descricaoFormatada);
			
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
	}
	
	@Override
	public String getTitle() {
		return "Informações sociodemográficas - Povos e comunidades";
	}
	
	@Override
	public String getNote() {
		return "A lista apresenta registros do LEDI versão 4.2.1 ou superior.";
	}
	
}
