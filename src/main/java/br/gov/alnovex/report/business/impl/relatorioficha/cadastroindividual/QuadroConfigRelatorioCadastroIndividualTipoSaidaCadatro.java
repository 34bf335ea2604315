/*
 * Builds the panel of reasons a citizen left the registry, with one row per exit type giving its
 * description and the number of registration forms with that reason. loadData removes default
 * selectors and counts forms per exit code in a grouped subquery over the virtual fact. It then
 * left-joins those counts onto the exit-type dimension, skips rows marked "-", and sorts by
 * description. getTitle gives the heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoSaidaCadastro;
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
public class QuadroConfigRelatorioCadastroIndividualTipoSaidaCadatro extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		// Unlike the sibling panels, which call defineDefaultSelectors, this one calls
		// removeDefaultSelectors before the fact query is built. The filters this panel runs under
		// therefore differ from theirs for the same selectors object.
		RelatorioFichaCadastroIndividualSeletores.removeDefaultSelectors(selectors);
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		// One subquery row per exit code with its form count. The aliases must match the names
		// read back through P_SUB_GROUP in the join below.
		subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimTipoSaidaCadastro)
			.list(
					virtual.coDimTipoSaidaCadastro.as("coDimTipoSaidaCadastro"),
					virtual.nuUuidFicha.count().as("quantidade")
				);
		
		// Exit types with no forms get a null count from the left join. The coalesce reports them
		// as 0 so they still show.
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		// Dimension rows whose nuIdentificador is "-" are excluded. The rest are sorted
		// alphabetically by description, not by coOrdem as in the other panels.
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.coSeqDimTipoSaidaCadastro.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoSaidaCadastro")))
			.where(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.nuIdentificador.ne("-"))
			.orderBy(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.dsDimTipoSaidaCadastro.asc())
			.list(
					QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.dsDimTipoSaidaCadastro,
					P_SUB_GROUP_QUANTIDADE
				);
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.dsDimTipoSaidaCadastro));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
		return result;
	}

	@Override
	public String getTitle() {
		return "Motivo de saída do cidadão do cadastro";
	}
	
}
