/*
 * Produces the dwelling-type list of the household report, giving each type the number of
 * household records picked by the seletor. A grouped subquery counts virtual fact rows per
 * dwelling-type code. The outer query takes every row of the dwelling-type dimension table and
 * left-joins those counts. It orders the rows by coOrdem and maps them to QuadroListReportDTO
 * items. getTitle returns the list's heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoDomicilio;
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
public class QuadroConfigRelatorioCadastroDomiciliarTipoDomicilio extends
		QuadroConfigTemplateQuadroListReportDTO {

	/**
	 * Injected query source for the outer select over the dimension table.
	 */
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor seletor) {
		final ListSubQuery<Tuple> listSubQuery;

		// The virtual table's columns are qualified with this alias, so the same path object is
		// passed to from().
		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		final VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);
		final SQLSubQuery subSelect1 = new SQLSubQuery().from(virtualTable.getQuery(seletor), PATH_FATO);
		subSelect1.groupBy(virtualTable.coDimTipoDomicilio);
		// The outer query refers to these columns only by the literal names "coDim" and "c", so
		// they must match coDimPath and countPath.
		listSubQuery = subSelect1.list(virtualTable.coDimTipoDomicilio.as("coDim"),Wildcard.count.as("c"));
		
		final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		final NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// Unmatched dimension rows carry a null count after the left join; coalesce reports them
		// as 0, so a dwelling type with no records shows 0.
		final Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(Long.valueOf(0));

		SQLQuery query1 = sqlContext.newQuery().from(QTbDimTipoDomicilio.tbDimTipoDomicilio);
		// Starting from the dimension table keeps all dwelling types; records whose type code is
		// null form a group that joins to no row.
		query1.leftJoin(listSubQuery, PATH_SUB_SELECT)
			.on(QTbDimTipoDomicilio.tbDimTipoDomicilio.coSeqDimTipoDomicilio.eq(coDimPath));

		query1.orderBy(QTbDimTipoDomicilio.tbDimTipoDomicilio.coOrdem.asc());
		final List<Tuple> list = query1.list(QTbDimTipoDomicilio.tbDimTipoDomicilio.coOrdem, QTbDimTipoDomicilio.tbDimTipoDomicilio.dsTipoDomicilio,countPath);
		
		final List<QuadroListReportDTO> itensBar = new LinkedList<QuadroListReportDTO>();
		// Each tuple becomes one item, in ascending coOrdem as returned by the query.
		for (final Tuple tuple : list) {
			final QuadroListReportDTO item = new QuadroListReportDTO();
			item.setDescricao(tuple.get(QTbDimTipoDomicilio.tbDimTipoDomicilio.dsTipoDomicilio));
			// Retrieval depends on countPath being the same expression object used in the
			// projection.
			item.setQuantidade(tuple.get(countPath));
			itensBar.add(item);
		}
			
		return itensBar;
	}
	
	@Override
	public String getTitle() {
		return "Condições de moradia - Tipo de domicílio";
	}
}
