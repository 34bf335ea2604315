/*
 * Counts vaccine rows per manufacturer text for the report selectors in a single grouped query
 * over the filtered fact joined to its vaccine rows. The rows are ordered alphabetically, and each
 * name and count is wrapped in a QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina.tbFatVacinacaoVacina;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Vaccines applied per manufacturer, as written on the form. Counts the vaccine rows with stRegistroAnterior 0.
 */
@Component
public class QuadroConfigRelatorioVacinacaoFabricante extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Fabricante";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// Alias of the filtered fact subquery, shared with VirtualFactFatVacinacao so its columns
		// are qualified by it.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);
		// Kept in a variable because tuple.get finds the value by this same expression instance
		// used in the projection.
		NumberExpression<Long> quantidade = virtual.nuUuidFicha.count();

		// Groups on the raw text, so differently written names become separate entries; rows
		// without a manufacturer fall into one null group, as SQL groups nulls together.
		List<Tuple> list = sqlContext.newQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.join(tbFatVacinacaoVacina)
			.on(virtual.coSeqFatVacinacao.eq(tbFatVacinacaoVacina.coFatVacinacao))
			.where(tbFatVacinacaoVacina.stRegistroAnterior.eq(0))
			.groupBy(tbFatVacinacaoVacina.noFabricante)
			.orderBy(tbFatVacinacaoVacina.noFabricante.asc())
			.list(tbFatVacinacaoVacina.noFabricante, quantidade);

		List<QuadroListReportDTO> result = new LinkedList<>();
		for (Tuple tuple : list) {
			result.add(new QuadroListReportDTO(tuple.get(tbFatVacinacaoVacina.noFabricante), tuple.get(quantidade)));
		}
		return result;
	}
}
