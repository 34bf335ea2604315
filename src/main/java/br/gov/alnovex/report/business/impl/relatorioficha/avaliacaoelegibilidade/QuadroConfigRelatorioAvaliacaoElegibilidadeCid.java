/*
 * Builds the CID10 board of the eligibility-evaluation report as rows of category, CID text and
 * count. Principal CIDs are counted by grouping the filtered fact rows in a subquery and joining
 * the CID dimension to it. Secondary CIDs come from two fact columns, each joined to its own alias
 * of the same dimension, and are merged in Java. Both loaders append to the single list created in
 * loadData, which is then sorted with ComparatorCidPrimarioSecundario, the same comparator that
 * deduplicates the secondary rows.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroList3ColsReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAvaliacaoElegibilidadeCid 
	extends QuadroConfigTemplateQuadroList3ColsReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		
		List<QuadroList3ColsReportDTO> result = new LinkedList<QuadroList3ColsReportDTO>();
		
		// Principal rows are added first, but the final sort decides the order. "Principal"
		// compares before "Secundário", and within a category rows follow their subdescription
		// text, replacing the order the SQL queries produced. Collections.sort is stable, so rows
		// with equal keys keep their insertion order.
		loadCidPrincipal(result, selectors);
		loadCidSecundarios(result, selectors);
		
		Collections.sort(result, new ComparatorCidPrimarioSecundario());
		
		return result;
	}

	private void loadCidPrincipal(List<QuadroList3ColsReportDTO> result, 
			RelatorioFichaSeletor selectors) {		
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		
		{
			// "fato" is the alias of the filtered fact query inside the subquery, and the virtual
			// fact's columns are bound to it.
			final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			
			final VirtualFactAvaliacaoElegibilidade virtual = 
					new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
			
			// Counts the non-null form identifiers for each principal CID code.
			final NumberExpression<Long> count = virtual.nuUuidFicha.count();
			
			subQueryGrouped = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimCidPrincipal)
				.list(
					virtual.coDimCidPrincipal.as("coDimCidPrincipal"), count.as("quantidade"));			
		}
		
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions
				.numberPath(Long.class, P_SUB_GROUP, "quantidade")
				.coalesce(0L);
		
		// This is an inner join, so only CIDs referenced by at least one filtered form produce a
		// row; CIDs with no forms are not listed with a count of zero.
		final List<Tuple> list = 
				sqlContext.newQuery()
					.from(QTbDimCid.tbDimCid)
					.join(subQueryGrouped, P_SUB_GROUP)
					.on(QTbDimCid.tbDimCid.coSeqDimCid
						.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCidPrincipal")))
					.orderBy(
						// CID sem código ("-") fica no fim da ordenação
						new CaseBuilder()
							.when(QTbDimCid.tbDimCid.nuCid.eq("-"))
							.then("ZZZ")
							.otherwise(QTbDimCid.tbDimCid.nuCid)
							.asc(),
						QTbDimCid.tbDimCid.noCid.asc()
					)
					.list(
							QTbDimCid.tbDimCid.noCid, 
							QTbDimCid.tbDimCid.nuCid,
							P_SUB_GROUP_QUANTIDADE
					);
		
		for (Tuple tuple : list) {
			final QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			dto.setDescricao("Principal");
			
			// For the "-" CID the code part is dropped, giving " - " followed by the name.
			// Otherwise, for example, nuCid "J18" and noCid "Pneumonia" give "J18 - Pneumonia".
			final String descricao = 
					(
						(tuple.get(QTbDimCid.tbDimCid.nuCid).equals("-")) ? "" : tuple.get(QTbDimCid.tbDimCid.nuCid)
					) + " - " + tuple.get(QTbDimCid.tbDimCid.noCid);
			
			dto.setSubDescricao(descricao);
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			
			result.add(dto);
		}
	}

	/**
	 * Counts each secondary CID across both secondary slots of a form.
	 */
	private void loadCidSecundarios(List<QuadroList3ColsReportDTO> result, 
			RelatorioFichaSeletor selectors) {
		
		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		
		final VirtualFactAvaliacaoElegibilidade virtualTable = 
				new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
		
		// The counts run over the fact columns, not the joined dimension. A slot that points at
		// the "-" CID therefore still counts in its group, even though its name comes back null.
		final NumberExpression<Long> countCidSec1 = virtualTable.coDimCidSec1.count();
		
		final NumberExpression<Long> countCidSec2 = virtualTable.coDimCidSec2.count();
		
		final QTbDimCid tbDimCidSec1 = new QTbDimCid("tbDimCidSec1"); 
		
		final QTbDimCid tbDimCidSec2 = new QTbDimCid("tbDimCidSec2"); 
		
			// The left joins keep every fact row. The extra condition on nuCid makes slots that
			// point at "-" behave like unmatched ones, so their joined columns stay null. Grouping
			// by both aliases yields one row per pair of first and second slot, and HAVING drops
			// groups where both fact columns are null.
			final List<Tuple> list = sqlContext.newQuery()
			.from(virtualTable.getQuery(selectors), PATH_FATO)
			.leftJoin(tbDimCidSec1)
			.on(
				virtualTable.coDimCidSec1.eq(
					tbDimCidSec1.coSeqDimCid
				).and(tbDimCidSec1.nuCid.ne("-"))
			)
			.leftJoin(tbDimCidSec2)
			.on(
				virtualTable.coDimCidSec2.eq(
					tbDimCidSec2.coSeqDimCid
				).and(tbDimCidSec2.nuCid.ne("-"))
			)
			.groupBy(tbDimCidSec1.coSeqDimCid, 
						tbDimCidSec1.noCid, 
						tbDimCidSec1.nuCid,
						tbDimCidSec2.coSeqDimCid, 
						tbDimCidSec2.noCid, 
						tbDimCidSec2.nuCid)
			.having(countCidSec1.add(countCidSec2).gt(0L))
			.orderBy(tbDimCidSec1.nuCid.asc(), 
					tbDimCidSec1.noCid.asc(),
					tbDimCidSec2.nuCid.asc(), 
					tbDimCidSec2.noCid.asc())
			.list(tbDimCidSec1.noCid, 
					tbDimCidSec1.nuCid, 
					tbDimCidSec2.noCid, 
					tbDimCidSec2.nuCid, 
					countCidSec1, 
					countCidSec2);

		// The TreeMap treats the comparator as equality, so two DTOs with the same category and
		// subdescription count as one key. A CID seen with several partners, or in both slots, is
		// collapsed into one row. For example, rows (A,B,3,3) and (A,C,2,2) give A=5, B=3 and C=2.
		final Map<QuadroList3ColsReportDTO, QuadroList3ColsReportDTO> resultQuery = 
				new TreeMap<QuadroList3ColsReportDTO, QuadroList3ColsReportDTO>(new ComparatorCidPrimarioSecundario());
		
		for (Tuple tuple : list) {
			final String subDescricaoCidSec1 = tuple.get(tbDimCidSec1.noCid);
			
			// A null name means the slot was empty or pointed at "-", so no row is made for it.
			if (subDescricaoCidSec1 != null) {
				final QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
				dto.setDescricao("Secundário");
				
				final String descricao = 
						tuple.get(tbDimCidSec1.nuCid) + " - " + subDescricaoCidSec1; 
				
				dto.setSubDescricao(descricao);
				
				dto.setQuantidade(tuple.get(countCidSec1));
				
				// get returns the stored instance, whose quantity is increased in place; the newly
				// built DTO is then discarded.
				QuadroList3ColsReportDTO dto_ = resultQuery.get(dto);
				if (dto_ == null) {
					resultQuery.put(dto, dto);
				} else {
					dto_.setQuantidade(ObjectUtils.defaultIfNull(dto_.getQuantidade(), 0L) + dto.getQuantidade());
				}
			}
			
			final String subDescricaoCidSec2 = tuple.get(tbDimCidSec2.noCid);
			
			if (subDescricaoCidSec2 != null) {
				final QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
				dto.setDescricao("Secundário");
				
				final String descricao = 
						tuple.get(tbDimCidSec2.nuCid) + " - " + subDescricaoCidSec2; 
				
				dto.setSubDescricao(descricao);
				
				dto.setQuantidade(tuple.get(countCidSec2));
				
				// Se o dado já existe somoa quantidade
				QuadroList3ColsReportDTO dto_ = resultQuery.get(dto);
				if (dto_ == null) {
					resultQuery.put(dto, dto);
				} else {
					dto_.setQuantidade(ObjectUtils.defaultIfNull(dto_.getQuantidade(), 0L) + dto.getQuantidade());
				}
			}
		}
		
		// keySet returns the merged DTOs already in comparator order.
		result.addAll(resultQuery.keySet());
	}

	@Override
	public String getTitle() {
		return "CID10";
	}
	
	/**
	 * Orders by category, then by subdescription. Passing true to ObjectUtils.compare places null
	 * values after non-null ones, and a null DTO sorts after any DTO. Returning 0 for equal text
	 * is what lets the TreeMap merge duplicates.
	 */
	public static class ComparatorCidPrimarioSecundario implements Comparator<QuadroList3ColsReportDTO> {
		@Override
		public int compare(QuadroList3ColsReportDTO o1, QuadroList3ColsReportDTO o2) {
			if (o1 == o2) {
				return 0;
			}
			
			if (o1 == null) {
				return 1;
			}
			
			if (o2 == null) {
				return -1;
			}
			
			int compare = ObjectUtils.compare(o1.getDescricao(), o2.getDescricao(), true);
			
			if (compare == 0) {
				compare = ObjectUtils.compare(o1.getSubDescricao(), o2.getSubDescricao(), true);
			}
			
			return compare;
		}
	}
	
}
