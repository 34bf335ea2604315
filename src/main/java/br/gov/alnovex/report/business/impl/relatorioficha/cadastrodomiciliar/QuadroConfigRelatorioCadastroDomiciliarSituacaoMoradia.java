/*
 * Builds the housing-situation list for the household report: each situation category paired with
 * how many household records chosen by the seletor fall into it. loadData first counts the virtual
 * fact rows per situation code in a subquery. It then left-joins every row of the situation
 * dimension table to those counts. Each joined row becomes a QuadroListReportDTO, and the list is
 * returned in coOrdem order. getTitle supplies the heading shown with that list.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoSituacaoMoradia;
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

/**
 * Registered as a Spring bean; the inherited template declares loadData and getTitle, which this
 * class fills in.
 */
@Component()
public class QuadroConfigRelatorioCadastroDomiciliarSituacaoMoradia extends
		QuadroConfigTemplateQuadroListReportDTO {

	/**
	 * Injected by the container; the outer query is started from it, while the inner subquery is
	 * built standalone.
	 */
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor seletor) {
		final ListSubQuery<Tuple> listSubQuery;

		// The same alias object must go to both the virtual table and from(), because the table's
		// columns are qualified with it.
		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		final VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);
		final SQLSubQuery subSelect1 = new SQLSubQuery().from(virtualTable.getQuery(seletor), PATH_FATO);
		subSelect1.groupBy(virtualTable.coDimTipoSituacaoMoradia);
		// The aliases "coDim" and "c" are looked up by name through coDimPath and countPath below,
		// so renaming one side alone breaks the outer query.
		listSubQuery = subSelect1.list(virtualTable.coDimTipoSituacaoMoradia.as("coDim"),Wildcard.count.as("c"));
		
		final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		final NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// A category with no matching facts gets a null count from the left join, and coalesce
		// turns it into 0: a situation with no households yields quantidade 0, not null.
		final Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(Long.valueOf(0));

		SQLQuery query1 = sqlContext.newQuery().from(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia);
		// A left join keeps every dimension row even when no facts match; facts with a null
		// situation code form a group that equals no row, so they are not counted.
		query1.leftJoin(listSubQuery, PATH_SUB_SELECT)
			.on(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia.coSeqDimTipoSituacaoMorad.eq(coDimPath));

		query1.orderBy(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia.coOrdem.asc());
		final List<Tuple> list = query1.list(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia.coOrdem, QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia.dsTipoSituacaoMoradia,countPath);
		
		final List<QuadroListReportDTO> itensBar = new LinkedList<QuadroListReportDTO>();
		for (final Tuple tuple : list) {
			final QuadroListReportDTO item = new QuadroListReportDTO();
			item.setDescricao(tuple.get(QTbDimTipoSituacaoMoradia.tbDimTipoSituacaoMoradia.dsTipoSituacaoMoradia));
			// The lookup finds the value because countPath is the very expression instance passed
			// to list().
			item.setQuantidade(tuple.get(countPath));
			itensBar.add(item);
		}
			
		return itensBar;
	}
	
	@Override
	public String getTitle() {
		return "Condições de moradia - Situação de moradia / Posse da terra";
	}
}
