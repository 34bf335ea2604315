/*
 * Counts household-registration fact rows per land-tenure key and reports one line per land-tenure
 * type. loadData first groups the selector-derived virtual fact query. It then selects every
 * tbDimTipoPosseTerra row, left-joined to that subquery under "subSelect" and sorted by coOrdem.
 * Each tuple is copied into a QuadroListReportDTO, so the output size equals the number of
 * dimension rows, not the number of matching facts. getTitle gives the heading text.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoPosseTerra.tbDimTipoPosseTerra;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroDomiciliarTipoPosseTerra
		extends QuadroConfigTemplateQuadroListReportDTO {
	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		ListSubQuery<Tuple> listSubQuery = null;
		{
			SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
			VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);

			// The aliases "coDim" and "c" are the link to coDimPath and countPath, which look them
			// up by name under subSelect. Facts with a null coDimTipoPosseTerra form their own
			// group, but an eq comparison never matches null, so that group joins to no dimension
			// row.
			listSubQuery = new SQLSubQuery().from(virtualTable.getQuery(selectors), PATH_FATO)
					.groupBy(virtualTable.coDimTipoPosseTerra)
					.list(virtualTable.coDimTipoPosseTerra.as("coDim"), Wildcard.count.as("c"));

		}

		SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// Unmatched dimension rows would carry a null count; here they become 0, so setQuantidade
		// gets 0 rather than null for them.
		Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);
		// The query starts from the dimension table, so types with no facts stay in the result.
		// Reversing the join would drop them.
		List<Tuple> list = this.sqlContext.newQuery().from(tbDimTipoPosseTerra)
				.leftJoin(listSubQuery, PATH_SUB_SELECT)
				.on(tbDimTipoPosseTerra.coSeqDimTipoPosseTerra.eq(coDimPath))
				.orderBy(tbDimTipoPosseTerra.coOrdem.asc())
				.list(tbDimTipoPosseTerra.coOrdem, tbDimTipoPosseTerra.dsTipoPosseTerra, countPath);
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(tbDimTipoPosseTerra.dsTipoPosseTerra));
			// The count is read back through the same countPath instance that was projected.
			dto.setQuantidade(tuple.get(countPath));
			result.add(dto);
		}

		return result;
	}

	@Override
	public String getTitle() {
		return "Condições de moradia - Condição de posse e uso da terra";
	}
}
