/*
 * Lists care locations from the location dimension, each with the number of individual care
 * records at that location. One subquery groups the virtual fact by location key and counts
 * nuAtendimento. A left join then keeps locations that have no records, and a coalesce shows them
 * as 0. Only locations whose identifier is in LocalAtendimentoRelatorio.localAtendimento() or
 * equals the identifier of NAO_INFORMADO are listed, ordered by coOrdem.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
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

@Component
public class QuadroConfigFichaAtendimentoIndividualLocalAtendimento extends QuadroConfigTemplateQuadroListReportDTO {
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public String getTitle() {
		return "Local de atendimento";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		ListSubQuery<Tuple> subQueryGrouped = null;
		
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);
		
		// count over nuAtendimento counts only non-null values. The aliases
		// "coDimLocalAtendimento" and "quantidade" must match the paths read through "f_grouped"
		// below.
		subQueryGrouped = new SQLSubQuery().from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimLocalAtendimento)
				.list(virtual.coDimLocalAtendimento.as("coDimLocalAtendimento"),
						virtual.nuAtendimento.count().as("quantidade"));

		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// This turns a location with no matching group into 0 instead of null. The same instance
		// is selected and then read from the tuple, so it must not be rebuilt between the two
		// uses.
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		
		List<Tuple> list = sqlContext.newQuery().from(QTbDimLocalAtendimento.tbDimLocalAtendimento)
				.leftJoin(subQueryGrouped, P_SUB_GROUP)
					.on(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimLocalAtendimento")))
				.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador
						.in(LocalAtendimentoRelatorio.localAtendimento())
						.or(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador.eq(LocalAtendimentoRelatorio.NAO_INFORMADO.getIdentificador())))
				.orderBy(QTbDimLocalAtendimento.tbDimLocalAtendimento.coOrdem.asc())
				.list(QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento, P_SUB_GROUP_QUANTIDADE);
		
		// The DTO list keeps the coOrdem order from the query.
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple: list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		return result;
	}

}
