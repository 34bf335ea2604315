/*
 * Builds the schooling panel of the individual registration report, with one row per schooling
 * type giving its description and the number of registration forms that report it. loadData fills
 * in default selectors and counts forms per schooling code in a grouped subquery over the virtual
 * fact. It then left-joins those counts onto the schooling dimension table and turns each tuple
 * into a list DTO. getTitle gives the panel heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEscolaridade;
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
public class QuadroConfigRelatorioCadastroIndividualTipoEscolaridade extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		// Define valores padrões dos seletores caso não tenha definido.
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		
		// The grouped subquery yields one row per schooling code with its form count. Its aliases
		// "coDimTipoEscolaridade" and "quantidade" are the names the outer query uses through
		// P_SUB_GROUP, so renaming one side alone breaks the join.
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimTipoEscolaridade)
			.list(
					virtual.coDimTipoEscolaridade.as("coDimTipoEscolaridade"),
					virtual.nuUuidFicha.count().as("quantidade")
				);
		
		// Schooling types missing from the subquery get a null count from the left join. The
		// coalesce reports them as 0, so a type nobody selected still appears with quantity 0.
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		// The query runs from the dimension side so every schooling level is listed, ordered by
		// coOrdem, whether or not any form used it. Example: if only two levels have forms, the
		// rest still appear, each with quantity 0.
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimTipoEscolaridade.tbDimTipoEscolaridade)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(QTbDimTipoEscolaridade.tbDimTipoEscolaridade.coSeqDimTipoEscolaridade.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoEscolaridade")))
			.orderBy(QTbDimTipoEscolaridade.tbDimTipoEscolaridade.coOrdem.asc())
			.list(
					QTbDimTipoEscolaridade.tbDimTipoEscolaridade.dsDimTipoEscolaridade,
					P_SUB_GROUP_QUANTIDADE
				);
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimTipoEscolaridade.tbDimTipoEscolaridade.dsDimTipoEscolaridade));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
		return result;
	}

	@Override
	public String getTitle() {
		return "Informações sociodemográficas - Qual é o curso mais elevado que frequenta ou frequentou";
	}
	
}
