/*
 * Counts home-care records per home-care modality. A grouped subquery counts record identifiers by
 * modality key. The modality dimension is left-joined to it, restricted to the three listed
 * modalities and ordered by display order, then name. The rows are copied into DTOs, so each of
 * the three modalities yields a row, with 0 when no record matches.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimModalidadeAd;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtendimentoDomiciliarModalidadeAd extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// The IN filter on the dimension admits only these three identifiers. Other modality rows
		// in the table, and records pointing to them, are left out of the panel.
		List<String> modalidadesAd = Arrays.asList(
				AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_1.getId().toString(),
				AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_2.getId().toString(),
				AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_3.getId().toString()
		);
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtualTable = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);
		// The aliases given here are the names the outer query uses to read the join key and the
		// count from "f_grouped".
		subQueryGrouped = new SQLSubQuery()
		.from(virtualTable.getQuery(selectors), PATH_FATO)
		.groupBy(virtualTable.coDimModalidadeAd)
		.list(
				virtualTable.coDimModalidadeAd.as("coDimModalidadeAd"),
				virtualTable.nuUuidFicha.count().as("quantidade")
		);
		
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// The left join leaves the count NULL for a modality with no records. Coalescing to 0
		// keeps the DTO quantity numeric, so it shows 0 instead of null.
		Coalesce<Long> count = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		List<Tuple> list = sqlContext.newQuery()
		.from(QTbDimModalidadeAd.tbDimModalidadeAd)
		.leftJoin(subQueryGrouped, P_SUB_GROUP)
		.on(
			QTbDimModalidadeAd.tbDimModalidadeAd.coSeqDimModalidadeAd.eq(
				Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimModalidadeAd")
		))
		.where(QTbDimModalidadeAd.tbDimModalidadeAd.nuIdentificador.in(modalidadesAd))
		.orderBy(QTbDimModalidadeAd.tbDimModalidadeAd.coOrdem.asc(), QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd.asc())
		.list(
			QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd,
			count
		);
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		// Tuples are read back with the same expression objects used in the select list, so those
		// objects must stay identical.
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd));
			dto.setQuantidade(tuple.get(count));
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Modalidade AD";
	}
}
