/*
 * Counts home-care records per place of care for the report panel. A grouped subquery over the
 * filtered virtual fact table counts record identifiers per place key. The place dimension table
 * is then left-joined to that subquery, limited to a fixed set of place identifiers and ordered by
 * display order, then name. Each row becomes a description/quantity DTO, so every selected place
 * is listed, including places with no records.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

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

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtendimentoDomiciliarLocalAtendimento extends
		QuadroConfigTemplateQuadroListReportDTO {

	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		// The identifiers are converted to strings because they are matched with IN against the
		// dimension's identifier column. A place missing from this list never appears in the
		// panel, even when records point to it.
		List<String> locaisAtendimento = Arrays.asList(
				LocalAtendimentoRelatorio.UBS.getId().toString(),
				LocalAtendimentoRelatorio.UNIDADE_MOVEL.getId().toString(),
				LocalAtendimentoRelatorio.RUA.getId().toString(),
				LocalAtendimentoRelatorio.DOMICILIO.getId().toString(),
				LocalAtendimentoRelatorio.ESCOLA_CRECHE.getId().toString(),
				LocalAtendimentoRelatorio.OUTROS.getId().toString(),
				LocalAtendimentoRelatorio.POLO.getId().toString(),
				LocalAtendimentoRelatorio.INSTITUICAO_ABRIGO.getId().toString(),
				LocalAtendimentoRelatorio.UNIDADE_PRISIONAL_CONGENERES.getId().toString(),
				LocalAtendimentoRelatorio.UNIDADE_SOCIOEDUCATIVA.getId().toString(),
				LocalAtendimentoRelatorio.HOSPITAL.getId().toString(),
				LocalAtendimentoRelatorio.UNIDADE_PRONTO_ATENDIMENTO.getId().toString(),
				LocalAtendimentoRelatorio.CACON_UNACON.getId().toString()
		);
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtualTable = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);
		// COUNT over the record identifier counts only rows where it is not null. The outer query
		// reads the aliases "coDimLocalAtendimento" and "quantidade" back by name from
		// "f_grouped", so renaming either side breaks the join or the read.
		subQueryGrouped = new SQLSubQuery()
		.from(virtualTable.getQuery(selectors), PATH_FATO)
		.groupBy(virtualTable.coDimLocalAtendimento)
		.list(
				virtualTable.coDimLocalAtendimento.as("coDimLocalAtendimento"),
				virtualTable.nuUuidFicha.count().as("quantidade")
			);
		
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// A place with no grouped row gets NULL from the left join, and coalescing turns that into
		// 0. For example, one place with 3 records shows 3, and another with none shows 0 rather
		// than null.
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimLocalAtendimento.tbDimLocalAtendimento)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(
				QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(
					Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimLocalAtendimento")
			))
			.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador.in(locaisAtendimento))
			.orderBy(QTbDimLocalAtendimento.tbDimLocalAtendimento.coOrdem.asc(), QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento.asc())
			.list(
				QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento,
				P_SUB_GROUP_QUANTIDADE
			);
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		
		
		// Rows are copied in query order into a linked list, which keeps the order-then-name
		// sorting for the panel.
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Local de atendimento";
	}

}
