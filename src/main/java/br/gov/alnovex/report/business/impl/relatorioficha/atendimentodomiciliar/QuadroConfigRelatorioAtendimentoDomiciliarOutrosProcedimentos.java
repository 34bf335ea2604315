/*
 * Lists counts for procedures recorded on home-care records, excluding those in the home-care
 * procedure mapping. A subquery joins the filtered fact table to its procedure link table and
 * counts rows per procedure key. Procedures are inner-joined to those counts, the mapped codes are
 * excluded, and the rest are grouped by the procedure's own code or, failing that, its referenced
 * procedure's code. Each group becomes a "code - description" DTO, ordered by code and
 * description.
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
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtendimentoDomiciliarOutrosProcedimentos extends
		QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtual = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);
		// The join to the link table yields one row per record and procedure, so a record with two
		// procedures counts once under each.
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
		// The procedure's own code wins, and the referenced procedure's code is used only when the
		// own code is null. Rows that share the resulting code merge into one group.
		Coalesce<String> coProced = QTbDimProcedimento.tbDimProcedimento.coProced.coalesce(tbDimProcedRefAb.coProced);
		// Because rows are grouped by code, the description must be aggregated. MIN picks the
		// lowest description among the merged rows.
		StringExpression descricao = QTbDimProcedimento.tbDimProcedimento.dsProced.min();
		// Sums the per-procedure counts within one code group, so counts of 4 and 2 give 6.
		Coalesce<Long> somatorio = count.sum().coalesce(0L);
		
		List<Tuple> list = sqlContext.newQuery()
				.from(QTbDimProcedimento.tbDimProcedimento)
				.leftJoin(tbDimProcedRefAb).on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedRefAb.coSeqDimProcedimento))
				.join(subQueryGrouped, P_SUB_GROUP).on(
						QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(
								Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimProcedimento")
				))
				.where(
						QTbDimProcedimento.tbDimProcedimento.coProced.notIn(
							RelatorioProcedimentosMapping.getInstance().procedimentosAd()
				))
				.groupBy(coProced)
				.orderBy(coProced.asc(), descricao.asc())
				.list(
						coProced,
						descricao,
						somatorio
				);
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			String codigo = tuple.get(coProced);
			
			// Any code containing "AB" is shown as "CDS", so such a row reads "CDS - description"
			// instead of the code.
			if (codigo.contains("AB")) {
				codigo = "CDS";
			}
			
			dto.setDescricao(codigo + " - " + tuple.get(descricao));
			dto.setQuantidade(tuple.get(somatorio));
			result.add(dto);
		}
		
		return result;
	}
	
	@Override
	public String getTitle() {
		return "Outros procedimentos (SIGTAP)";
	}
	
}
