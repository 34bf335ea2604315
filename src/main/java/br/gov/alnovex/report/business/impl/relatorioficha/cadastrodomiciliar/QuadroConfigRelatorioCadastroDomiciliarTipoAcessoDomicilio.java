/*
 * Tallies household records chosen by the seletor by type of access to the dwelling and returns a
 * labelled count for every access type. The subquery groups the virtual fact rows by access code
 * and counts each group. The outer query reads every access-type dimension row, left-joins the
 * counts, and orders the rows. Each row is converted into a QuadroListReportDTO holding the
 * description and the count. getTitle names the resulting list.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAcessoDomicilio;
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
public class QuadroConfigRelatorioCadastroDomiciliarTipoAcessoDomicilio extends
		QuadroConfigTemplateQuadroListReportDTO {

	/**
	 * Provides the outer query through newQuery(); injected, so it is set only when the class runs
	 * as a container bean.
	 */
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor seletor) {
		final ListSubQuery<Tuple> listSubQuery;

		// Alias shared by the virtual table's columns and the from() clause; the two must be the
		// same path for the subquery to resolve.
		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		final VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);
		final SQLSubQuery subSelect1 = new SQLSubQuery().from(virtualTable.getQuery(seletor), PATH_FATO);
		subSelect1.groupBy(virtualTable.coDimTipoAcessoDomicilio);
		// The aliases "coDim" and "c" are the names the outer query uses via coDimPath and
		// countPath, so they must stay identical.
		listSubQuery = subSelect1.list(virtualTable.coDimTipoAcessoDomicilio.as("coDim"),Wildcard.count.as("c"));
		
		final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		final NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// A null count from an unmatched join row becomes 0, so an access type with no records
		// shows quantidade 0.
		final Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(Long.valueOf(0));

		SQLQuery query1 = sqlContext.newQuery().from(QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio);
		// A left join from the dimension table lists every access type; fact rows with a null code
		// match no type and are left out.
		query1.leftJoin(listSubQuery, PATH_SUB_SELECT)
			.on(QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio.coSeqDimTipoAcessoDomicil.eq(coDimPath));

		// The description is a second sort key, so types sharing the same coOrdem come out
		// alphabetically rather than in arbitrary order.
		query1.orderBy(	QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio.coOrdem.asc(),
						QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio.dsTipoAcessoDomicilio.asc());
		// Only the description and the count are projected, since the loop reads nothing else.
		final List<Tuple> list = query1.list(QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio.dsTipoAcessoDomicilio,countPath);
		
		final List<QuadroListReportDTO> itensBar = new LinkedList<QuadroListReportDTO>();
		for (final Tuple tuple : list) {
			final QuadroListReportDTO item = new QuadroListReportDTO();
			item.setDescricao(tuple.get(QTbDimTipoAcessoDomicilio.tbDimTipoAcessoDomicilio.dsTipoAcessoDomicilio));
			// This works because countPath here is the same instance given to list() above.
			item.setQuantidade(tuple.get(countPath));
			itensBar.add(item);
		}
			
		return itensBar;
	}
	
	@Override
	public String getTitle() {
		return "Condições de moradia - Tipo de acesso ao domicílio";
	}
}
