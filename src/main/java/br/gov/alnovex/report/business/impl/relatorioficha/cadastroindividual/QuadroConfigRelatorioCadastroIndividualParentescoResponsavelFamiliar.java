/*
 * Counts individual registration forms per kinship relation to the family head. A grouped subquery
 * over the virtual fact counts form UUIDs per kinship code. The main query left-joins that
 * subquery to the kinship dimension, so every kinship type is listed in its configured order, with
 * 0 when no form uses it.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoParentesco;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Informações sociodemográficas - quantidade de fichas por relação de parentesco com o responsável familiar.
 *
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualParentescoResponsavelFamiliar extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		VirtualFactFichaCadastroIndividual virtual = null;
		
		/* Query Principal */
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		
		// Groups the filtered facts by kinship code, and count() on nuUuidFicha skips NULL UUIDs.
		// The aliases coDimTipoParentesco and quantidade are what the outer query reads through
		// f_grouped, so renaming either one breaks the join or the count.
		subQueryGrouped = new SQLSubQuery()
		
			.from(virtual.getQuery(selectors), PATH_FATO)
			
			.distinct()
			
			.groupBy(virtual.coDimTipoParentesco)
			
			.list(
				virtual.coDimTipoParentesco.as("coDimTipoParentesco"),
				virtual.nuUuidFicha.count().as("quantidade")
			);
		
		
		// A dimension row with no matching group gets NULL from the left join, and coalesce turns
		// it into 0. A kinship type that no form uses therefore shows 0.
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		
		
		// The dimension table drives the result, so facts whose kinship code has no dimension
		// entry do not appear.
		List<Tuple> list = sqlContext.newQuery()
			
			.from(QTbDimTipoParentesco.tbDimTipoParentesco)
			
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
				.on(QTbDimTipoParentesco.tbDimTipoParentesco.coSeqDimTipoParentesco.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoParentesco")))
			
			.orderBy(QTbDimTipoParentesco.tbDimTipoParentesco.coOrdem.asc())
			
			.list(
				QTbDimTipoParentesco.tbDimTipoParentesco.dsTipoParentesco,
				P_SUB_GROUP_QUANTIDADE
			);
		
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimTipoParentesco.tbDimTipoParentesco.dsTipoParentesco));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
		return result;
	}

	@Override
	public String getTitle() {
		return "Informações sociodemográficas - Relação de parentesco com o responsável familiar";
	}

}
