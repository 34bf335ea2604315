/*
 * Counts the household-registration fact rows for each property-type key, then reports one line
 * for every property type. loadData builds a grouped subquery over
 * VirtualFactFichaCadastroDomiciliar, and that table's query is derived from the selectors. It
 * then reads the whole tbDimTipoImovel table, left-joined to that subquery under the alias
 * "subSelect", in coOrdem order. Each tuple becomes a QuadroListReportDTO holding the description
 * and the count. getTitle supplies the heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoImovel.tbDimTipoImovel;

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
public class QuadroConfigRelatorioCadastroDomiciliarTipoImovel
		extends QuadroConfigTemplateQuadroListReportDTO {
	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// The block scopes PATH_FATO and virtualTable so that only the finished subquery leaves
		// it.
		ListSubQuery<Tuple> listSubQuery = null;
		{
			SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
			VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);
			// One row per coDimTipoImovel, with the key aliased "coDim" and the row count aliased
			// "c". coDimPath and countPath below reach these columns only by those strings, so
			// renaming an alias breaks the outer query.
			listSubQuery = new SQLSubQuery().from(virtualTable.getQuery(selectors), PATH_FATO)
					.groupBy(virtualTable.coDimTipoImovel)
					.list(virtualTable.coDimTipoImovel.as("coDim"), Wildcard.count.as("c"));

		}

		SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// A type with no fact rows has no join match and would read a null count; coalesce turns
		// it into 0. For example, 4 types with facts for only 2 of them still yields 4 entries,
		// two of them 0.
		Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);
		// Starting from the dimension table keeps every type in the output. coOrdem sets the order
		// and is projected, but it is not copied into the DTO.
		List<Tuple> list = this.sqlContext.newQuery().from(tbDimTipoImovel)
				.leftJoin(listSubQuery, PATH_SUB_SELECT)
				.on(tbDimTipoImovel.coSeqDimTipoImovel.eq(coDimPath)).orderBy(tbDimTipoImovel.coOrdem.asc())
				.list(tbDimTipoImovel.coOrdem, tbDimTipoImovel.dsTipoImovel, countPath);
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(tbDimTipoImovel.dsTipoImovel));
			// The same Coalesce instance that was passed to list() is used as the tuple key.
			dto.setQuantidade(tuple.get(countPath));
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Tipo de imóvel";
	}
}
