/*
 * Lists counts of assessed problems per CIAP that fall outside the CDS CIAP list, plus any CIAP
 * recorded by a PEC atendimento. loadData counts ficha UUIDs from the problems virtual fact per
 * CIAP and ficha type. It inner-joins those groups to the CIAP and ficha-type dimensions, keeps
 * the qualifying groups and sums them back to one row per CIAP. Only CIAPs with at least one
 * counted group appear, ordered by code and then name, each described as code - name.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoFicha;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaOutrosCiap extends QuadroConfigTemplateQuadroListReportDTO {

	private SQLContext sqlContext;

	public QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaOutrosCiap(final SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	@Override
	public String getTitle() {
		return "Problemas / Condições avaliadas - Outros CIAP2";
	}

	/**
	 * These are the codes checked by notIn: each CDS entry adds its valid MS code and its own
	 * code, so a CIAP stored under either form is excluded unless it came from PEC.
	 */
	private Collection<String> getCiaps() {
		List<String> codigos = new ArrayList<String>();
		for (CiapDbEnum ciap : CiapDbEnum.CIAPS_CDS) {
			if (ciap.hasCodigoMsValido()) {
				codigos.add(ciap.getCodigoMS());
			}
			codigos.add(ciap.getCodigo());
		}
		return codigos;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

		// Scoped block: only subQueryGrouped is used after it, and PATH_FATO and virtual name the
		// fact source inside the subquery.
		ListSubQuery<Tuple> subQueryGrouped = null;

		{
			final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			final VirtualFactFatAtdIndProblemas virtual = new VirtualFactFatAtdIndProblemas(PATH_FATO);
			final NumberExpression<Long> count = virtual.nuUuidFicha.count();
			// Grouping by ficha type as well lets the filter below test the PEC type per group. The
			// outer query then sums these per-type counts so that each CIAP appears once.
			subQueryGrouped = new SQLSubQuery()
					.from(virtual.getQuery(selectors), PATH_FATO)
					.groupBy(virtual.coDimCiap, virtual.coDimTipoFicha)
					.list(
							virtual.coDimCiap.as("coDimCiap")
							, count.as("quantidade")
							, virtual.coDimTipoFicha.as("coDimTipoFicha"));

		}
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// Count read from the grouped subquery by its alias "quantidade" and summed per CIAP; the
		// coalesce turns a null sum into 0.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").sum().coalesce(0L);
		// The type key is carried out of the subquery so the outer query can join the ficha-type
		// dimension and test its identifier.
		final NumberPath<Long> P_SUB_GROUP_CO_DIM_TIPO_FICHA = Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoFicha");

		// The join is inner, so CIAPs without fichas produce no row, and the type filter acts on
		// each (CIAP, type) group before summing. Example: a CDS-listed CIAP with 3 fichas of
		// another type and 2 from PEC atendimento reports 2, while an unlisted CIAP with the same
		// groups reports 5.
		final List<Tuple> list = this.sqlContext
				.newQuery()
				.from(QTbDimCiap.tbDimCiap)
				.join(subQueryGrouped, P_SUB_GROUP)
				.on(QTbDimCiap.tbDimCiap.coSeqDimCiap.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCiap")))
				.innerJoin(QTbDimTipoFicha.tbDimTipoFicha).on(QTbDimTipoFicha.tbDimTipoFicha.coSeqDimTipoFicha.eq(P_SUB_GROUP_CO_DIM_TIPO_FICHA))
				.where(QTbDimCiap.tbDimCiap.nuCiap.ne("-"))
				// CIAPs outside the CDS list, or any CIAP recorded by a PEC atendimento
				.where(
						QTbDimCiap.tbDimCiap.nuCiap.notIn(getCiaps()).or(QTbDimTipoFicha.tbDimTipoFicha.nuIdentificador.eq(TipoDadoTranspEnum.ESUS_PEC_ATENDIMENTO.getId().toString()))
				)
				.groupBy(QTbDimCiap.tbDimCiap.coSeqDimCiap, QTbDimCiap.tbDimCiap.nuCiap, QTbDimCiap.tbDimCiap.noCiap)
				.orderBy(QTbDimCiap.tbDimCiap.nuCiap.asc(), QTbDimCiap.tbDimCiap.noCiap.asc())
				.list(QTbDimCiap.tbDimCiap.nuCiap, QTbDimCiap.tbDimCiap.noCiap, P_SUB_GROUP_QUANTIDADE);

		// Rows are appended in sequence, so the result keeps the query's code-then-name order.
		final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for (final Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			String nuCiap = tuple.get(QTbDimCiap.tbDimCiap.nuCiap);
			String noCiap = tuple.get(QTbDimCiap.tbDimCiap.noCiap);
			dto.setDescricao(nuCiap + " - " + noCiap);
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		return result;
	}

}
