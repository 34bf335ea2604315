/*
 * Counts vaccination records per vaccine dose in two steps. A subquery takes the selector-filtered
 * vaccination facts as the virtual table fato and joins their vaccine rows whose
 * stRegistroAnterior is 0. It then groups those rows by dose id with a count per group. The outer
 * query joins the dose dimension to those groups by id, orders by dose id and turns each row into
 * a description-and-quantity DTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDoseImunobiologico;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina;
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
public class QuadroConfigRelatorioVacinacaoDoseImunobiologico extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Dose";
	}
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		ListSubQuery<Tuple> subQueryGrouped = null;
		// This alias must be both the one bound into the virtual fact and the one given to from,
		// or the fact's paths would not resolve inside the subquery.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		
		VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);
		
		// The count runs over joined vaccine rows, not distinct fichas, so a ficha with two
		// vaccines of the same dose adds 2 to that dose.
		subQueryGrouped = new SQLSubQuery()
		.from(virtual.getQuery(selectors), PATH_FATO)
		.join(QTbFatVacinacaoVacina.tbFatVacinacaoVacina)
		.on(virtual.coSeqFatVacinacao.eq(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coFatVacinacao))
		.where(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.stRegistroAnterior.eq(0))
		.groupBy(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimDoseImunobiologico)
		.list(
			QTbFatVacinacaoVacina.tbFatVacinacaoVacina.coDimDoseImunobiologico.as("coDimDoseImunobiologico"),
			virtual.nuUuidFicha.count().as("quantidade")
		);
		
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		
		// The same Coalesce instance is projected in the outer query and later used as the tuple
		// key, which is how the count is read back.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		
		// This is an inner join, so doses with no matching vaccine rows are left out rather than
		// shown as 0.
		List<Tuple> list = sqlContext.newQuery()
		.from(QTbDimDoseImunobiologico.tbDimDoseImunobiologico)
		.join(subQueryGrouped, P_SUB_GROUP)
		.on(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.coSeqDimDoseImunobiologico.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimDoseImunobiologico")))
		.orderBy(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.coSeqDimDoseImunobiologico.asc())
		.list(
			QTbDimDoseImunobiologico.tbDimDoseImunobiologico.noDoseImunobiologico,
			P_SUB_GROUP_QUANTIDADE
		);
		
		List<QuadroListReportDTO> result = new LinkedList<>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.noDoseImunobiologico));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
		return result;

	}

}
