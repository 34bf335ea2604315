/*
 * Produces the wall-material breakdown for the household-registration report. Fact rows from the
 * query that VirtualFactFichaCadastroDomiciliar builds from the selectors are counted per
 * coDimTipoMaterialParede. That grouped result is left-joined onto the wall-material dimension
 * table. Every dimension row comes back, ordered by coOrdem, and becomes one QuadroListReportDTO
 * with its description and count. getTitle returns the heading for the box.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoMaterialParede.tbDimTipoMaterialParede;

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
public class QuadroConfigRelatorioCadastroDomiciliarTipoMaterialParede
		extends QuadroConfigTemplateQuadroListReportDTO {
	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// The null is replaced inside the block below. The block keeps PATH_FATO and virtualTable
		// out of the outer scope, where a second alias, "subSelect", is declared.
		ListSubQuery<Tuple> listSubQuery = null;
		{
			SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
			VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);
			// Subquery over the alias "fato" that gives each wall-material key with its row count,
			// named "coDim" and "c". The outer query refers to these columns only by those names,
			// so changing an alias here breaks both the join and the count.
			listSubQuery = new SQLSubQuery().from(virtualTable.getQuery(selectors), PATH_FATO)
					.groupBy(virtualTable.coDimTipoMaterialParede)
					.list(virtualTable.coDimTipoMaterialParede.as("coDim"), Wildcard.count.as("c"));

		}

		SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// A material that no fact row uses finds no match in the left join and gets a null count,
		// which coalesce maps to 0. With 5 materials and rows for only 3, the result still has 5
		// entries, two of them 0.
		Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);
		// The join key is coSeqDimTipoMaterialPared, spelled as the metadata class spells it. The
		// left join from the dimension table keeps unused materials, and coOrdem only drives the
		// sort.
		List<Tuple> list = this.sqlContext.newQuery().from(tbDimTipoMaterialParede)
				.leftJoin(listSubQuery, PATH_SUB_SELECT)
				.on(tbDimTipoMaterialParede.coSeqDimTipoMaterialPared.eq(coDimPath))
				.orderBy(tbDimTipoMaterialParede.coOrdem.asc())
				.list(tbDimTipoMaterialParede.coOrdem, tbDimTipoMaterialParede.dsTipoMaterialParede, countPath);
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(tbDimTipoMaterialParede.dsTipoMaterialParede));
			// The tuple is keyed by the Coalesce object itself, so this must be the same instance
			// that was projected.
			dto.setQuantidade(tuple.get(countPath));
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Condições de moradia - Material predominante na construção das paredes externas";
	}
}
