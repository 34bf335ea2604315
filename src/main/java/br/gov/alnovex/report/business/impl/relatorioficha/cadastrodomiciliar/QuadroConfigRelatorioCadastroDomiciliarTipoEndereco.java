/*
 * Returns, for every address type, the count of household records chosen by the seletor. A
 * subquery groups the virtual fact rows by address-type code and counts their sequence ids. The
 * outer query left-joins those counts onto every address-type dimension row and orders the rows by
 * coOrdem. A Select projection maps the description and the zero-filled count straight into
 * QuadroListReportDTO objects, so no manual loop is needed.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.MQuadroListReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEndereco;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroDomiciliarTipoEndereco extends
		QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor seletor) {
		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		// These two paths name the subquery's output columns; the subquery takes its aliases from
		// their metadata below, so the names are defined in one place.
		final NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		final NumberPath<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c");

		VirtualFactFichaCadastroDomiciliar virtualTable = new VirtualFactFichaCadastroDomiciliar(PATH_FATO);
		final SQLSubQuery subSelect1 = new SQLSubQuery().from(virtualTable.getQuery(seletor), PATH_FATO);
		
		subSelect1.groupBy(virtualTable.coDimTipoEndereco);
		// Each group is counted by coSeqFatCadDomiciliar; in SQL, COUNT on a column skips nulls,
		// unlike the row count used by the other lists.
		final ListSubQuery<Tuple> listSubQuery = subSelect1
				.list(virtualTable.coDimTipoEndereco.as(coDimPath.getMetadata().getName()),
						virtualTable.coSeqFatCadDomiciliar.count().as(countPath.getMetadata().getName()));

		// The Select binds query expressions to DTO properties, and list(select) fills one
		// QuadroListReportDTO per result row.
		final Select<QuadroListReportDTO> select = new Select<QuadroListReportDTO>(QuadroListReportDTO.class);
		select.as(QTbDimTipoEndereco.tbDimTipoEndereco.dsTipoEndereco, MQuadroListReportDTO.meta.descricao);
		// An address type with no records gets a null count from the left join, and coalesce maps
		// it to 0 before it reaches quantidade.
		select.as(countPath.coalesce(Long.valueOf(0)).getValue(), MQuadroListReportDTO.meta.quantidade);
		
		SQLQuery query1 = sqlContext.newQuery().from(QTbDimTipoEndereco.tbDimTipoEndereco);
		// A left join from the dimension side keeps every address type; fact groups with a null
		// code match no row and are dropped.
		return query1.leftJoin(listSubQuery, PATH_SUB_SELECT)
				.on(QTbDimTipoEndereco.tbDimTipoEndereco.coSeqDimTipoEndereco.eq(coDimPath))
				.orderBy(QTbDimTipoEndereco.tbDimTipoEndereco.coOrdem.asc()).list(select);
	}

	@Override
	public String getTitle() {
		return "Tipo de endereço";
	}
}
