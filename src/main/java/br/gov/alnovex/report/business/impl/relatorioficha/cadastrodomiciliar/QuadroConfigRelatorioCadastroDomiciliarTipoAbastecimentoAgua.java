/*
 * Counts household records chosen by the seletor for each water-supply type and returns one entry
 * per type for the report. A grouped subquery over the virtual fact table produces code and count
 * pairs. The outer query starts from the water-supply dimension table and left-joins those pairs,
 * so types with no records still appear. Rows are read in coOrdem order and copied into
 * QuadroListReportDTO items, with getTitle giving the heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAbastecimentoAgua;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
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

@Component()
public class QuadroConfigRelatorioCadastroDomiciliarTipoAbastecimentoAgua extends
		QuadroConfigTemplateQuadroListReportDTO {

	/**
	 * Container-injected source of the outer SQL query; the subquery is attached to it rather than
	 * run on its own.
	 */
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor seletor) {
		final ListSubQuery<Tuple> listSubQuery;

		// The virtual table qualifies its columns with this alias, so from() must receive this
		// same path.
		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		final VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);
		final SQLSubQuery subSelect1 = new SQLSubQuery().from(virtualTable.getQuery(seletor), PATH_FATO);
		subSelect1.groupBy(virtualTable.coDimTipoAbastecimentoAgua);
		// The result columns are named "coDim" and "c"; coDimPath and countPath rebuild references
		// to them by those literal names, so both must change together.
		listSubQuery = subSelect1.list(virtualTable.coDimTipoAbastecimentoAgua.as("coDim"),Wildcard.count.as("c"));
		
		final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		final NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// Wrapping the count in coalesce means a type absent from the facts reports 0; with three
		// types and records only for two, the third comes back as 0.
		final Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(Long.valueOf(0));

		SQLQuery query1 = sqlContext.newQuery().from(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua);
		// Joining from the dimension side keeps every type in the output; a group whose code is
		// null never satisfies the equality and drops out.
		query1.leftJoin(listSubQuery, PATH_SUB_SELECT)
			.on(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.coSeqDimTipoAbastecAgua.eq(coDimPath));

		query1.orderBy(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.coOrdem.asc());
		final List<Tuple> list = query1.list(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.coOrdem, QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.dsTipoAbastecimentoAgua,countPath);
		
		final List<QuadroListReportDTO> itensBar = new LinkedList<QuadroListReportDTO>();
		// Items are appended in the order the query returned them, which is ascending coOrdem.
		for (final Tuple tuple : list) {
			final QuadroListReportDTO item = new QuadroListReportDTO();
			item.setDescricao(tuple.get(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.dsTipoAbastecimentoAgua));
			// tuple.get resolves the count only because it receives the same Coalesce object used
			// in the projection.
			item.setQuantidade(tuple.get(countPath));
			itensBar.add(item);
		}
			
		return itensBar;
	}
	
	@Override
	public String getTitle() {
		return "Condições de moradia - Abastecimento de água";
	}
}
