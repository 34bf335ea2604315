/*
 * Lists counts for the home-care procedures named in the procedure mapping. A subquery joins the
 * filtered fact table to its procedure link table and counts rows per procedure key. Every
 * procedure whose own code is in the mapping is left-joined to those counts and grouped by its
 * referenced procedure's code, or by its own code when there is no reference. Each group becomes a
 * DTO, described from the mapping when the code is found there, and the list is then sorted by
 * description in memory.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProced;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtendimentoDomiciliarProcedimentos extends
		QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@SuppressWarnings("deprecation")
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtual = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);
		// The join produces one row per record and linked procedure, so a record with two mapped
		// procedures adds one to each.
		subQueryGrouped = new SQLSubQuery()
		.from(virtual.getQuery(selectors), PATH_FATO)
		.join(QTbFatAtendDomProced.tbFatAtendDomProced).on(
				QTbFatAtendDomProced.tbFatAtendDomProced.coFatAtendDomiciliar.eq(
						virtual.coSeqFatAtendDomiciliar
		))
		.groupBy(QTbFatAtendDomProced.tbFatAtendDomProced.coDimProcedimento)
		.list(
				QTbFatAtendDomProced.tbFatAtendDomProced.coDimProcedimento.as("coDimProcedimento"),
				virtual.nuUuidFicha.count().as("quantidade")
		);
		
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		NumberPath<Long> count = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade");		
		QTbDimProcedimento tbDimProcedRefAb = new QTbDimProcedimento("tb_dim_proced_ref_ab");
		// The priority is reversed from the other procedure panel. The referenced procedure's code
		// comes first, and the own code is used only when there is no reference, so procedures
		// pointing at the same reference collapse into one row.
		Coalesce<String> coProced = tbDimProcedRefAb.coProced.coalesce(QTbDimProcedimento.tbDimProcedimento.coProced);
		StringExpression descricao = QTbDimProcedimento.tbDimProcedimento.dsProced.min();
		Coalesce<Long> somatorio = count.sum().coalesce(0L);
		
		List<Tuple> list = sqlContext.newQuery()
				.from(QTbDimProcedimento.tbDimProcedimento)
				.leftJoin(tbDimProcedRefAb).on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedRefAb.coSeqDimProcedimento))
				.leftJoin(subQueryGrouped, P_SUB_GROUP).on(
						QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(
								Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimProcedimento")
				))
				.where(
						QTbDimProcedimento.tbDimProcedimento.coProced.in(
							RelatorioProcedimentosMapping.getInstance().procedimentosAd()
				))
				.groupBy(coProced)
				.list(
						coProced,
						descricao,
						somatorio
				);
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			String codigoMS = tuple.get(coProced);
			RelatorioProcedimentosMapping.RelatorioProcedimento proceedByCodigo = RelatorioProcedimentosMapping.getInstance().findByCodigo(codigoMS);
			// The mapping's description is preferred. When the code is not in the mapping, the
			// query's MIN description is used instead.
			String dsProced = proceedByCodigo != null ? proceedByCodigo.getDescricao() : tuple.get(descricao);
			dto.setDescricao(dsProced);
			dto.setQuantidade(tuple.get(somatorio));
			result.add(dto);
		}
		
		// A null DTO would sort last. With nullGreater set to false, a DTO whose description is
		// null sorts before those with text. The rest compare in String natural order, so
		// uppercase letters sort before lowercase.
		Collections.sort(result, new Comparator<QuadroListReportDTO>() {
			@Override
			public int compare(QuadroListReportDTO o1, QuadroListReportDTO o2) {
				if (o1 == o2) {
					return 0;
				} else if (o1 == null) {
					return 1;
				} else if (o2 == null) {
					return -1;
				} else {
					return ObjectUtils.compare(o1.getDescricao(), o2.getDescricao(), false);
				}
			}
		});
		
		return result;
	}

	@Override
	public String getTitle() {
		return "Procedimentos";
	}

}
