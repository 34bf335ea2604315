/*
 * Reports evaluated and requested counts for the procedures mapped to TESTE_DA_ORELHINHA,
 * TESTE_DO_OLHINHO and TESTE_DO_PEZINHO. montaExamesAvaliados expands these three enum codes into
 * their mapped procedure codes, which filter the procedure dimension. The same pair of grouped
 * subqueries as in the other exam tables supplies the counts per procedure key. Rows are grouped
 * by the code of the procedure each row references, or by its own code, so related codes fold into
 * one line. Labels come from the procedure mapping, and the list is sorted in Java because the
 * query has no ordering.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigExamesReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigExamesReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualExameTriagemNeonatal extends
		QuadroConfigTemplateQuadroConfigExamesReportDTO {
	@Inject 
	private SQLContext sqlContext;
	
	@Override
	public String getTitle() {
		return "Exames - Triagem neonatal";
	}
	
	@Override
	public Collection<QuadroConfigExamesReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// Here the join runs the other way from the "other exams" table: the main row's
		// coSeqDimProcedRefAb points at p2, so p2 is the referenced procedure.
		QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");
		ListSubQuery<Tuple> subQueryAvaliados = null;
		
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFatAtdIndProcedimentos virtualAvaliado = new VirtualFactFatAtdIndProcedimentos(PATH_FATO);
		
		// The alias names must match the paths built for "avaliado" below, because the outer query
		// reads these columns by name.
		subQueryAvaliados = new SQLSubQuery().from(virtualAvaliado.getQuery(selectors), PATH_FATO)
				.groupBy(virtualAvaliado.coDimProcedimentoAvaliado)
				.list(virtualAvaliado.coDimProcedimentoAvaliado.as("coDimProcedimentoAvaliado"),
						virtualAvaliado.nuUuidFicha.count().as("qtd"));
		
		ListSubQuery<Tuple> subQuerySolicitado = null;
		
		SimplePath<Void> PATH_FATO1 = Expressions.path(Void.class, "fato");
		VirtualFactFatAtdIndProcedimentos virtualSolicitado = new VirtualFactFatAtdIndProcedimentos(PATH_FATO1);
		
		// This is the requested-count counterpart; "fato" stays local to this subquery.
		subQuerySolicitado = new SQLSubQuery().from(virtualSolicitado.getQuery(selectors), PATH_FATO1)
				.groupBy(virtualSolicitado.coDimProcedimentoSolicitado)
				.list(virtualSolicitado.coDimProcedimentoSolicitado.as("coDimProcedimentoSolicitado"),
						virtualSolicitado.nuUuidFicha.count().as("qtd"));
		
		SimplePath<Void> PATH_SOLICITADO = Expressions.path(Void.class, "solicitado");
		NumberPath<Long> PATH_SOLICIDADO_ID = Expressions.numberPath(Long.class, PATH_SOLICITADO, "coDimProcedimentoSolicitado");
		NumberPath<Long> PATH_SOLICIDADO_QTD = Expressions.numberPath(Long.class, PATH_SOLICITADO, "qtd");
		
		SimplePath<Void> PATH_AVALIADO = Expressions.path(Void.class, "avaliado");
		NumberPath<Long> PATH_AVALIADO_ID = Expressions.numberPath(Long.class, PATH_AVALIADO, "coDimProcedimentoAvaliado");
		NumberPath<Long> PATH_AVALIADO_QTD = Expressions.numberPath(Long.class, PATH_AVALIADO, "qtd");

		// This is the group key. Example: two dimension rows whose reference column points at the
		// same p2 row give one output row with their counts added.
		Coalesce<String> codRefAB = tbDimProcedimento2.coProced.coalesce(QTbDimProcedimento.tbDimProcedimento.coProced);
		// min() is used because dsProced is not in the group key; it picks the lowest description
		// in each group and is used only when the mapping has no entry for the code.
		StringExpression descricao = QTbDimProcedimento.tbDimProcedimento.dsProced.min();
		// Summing first and coalescing after turns an all-null group into 0. There is no having
		// clause, so a matching code with no records still appears with 0 and 0.
		Coalesce<Long> avaliadoCoalesce = PATH_AVALIADO_QTD.sum().coalesce(0L);
		Coalesce<Long> solicitadoCoalesce = PATH_SOLICIDADO_QTD.sum().coalesce(0L);
		
		List<Tuple> list = sqlContext.newQuery().from(QTbDimProcedimento.tbDimProcedimento)
				.leftJoin(tbDimProcedimento2)
					.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedimento2.coSeqDimProcedimento))
				.leftJoin(subQueryAvaliados, PATH_AVALIADO)
					.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(PATH_AVALIADO_ID))
				.leftJoin(subQuerySolicitado, PATH_SOLICITADO)
					.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(PATH_SOLICIDADO_ID))
				.where(QTbDimProcedimento.tbDimProcedimento.coProced.in(montaExamesAvaliados()))
				.groupBy(codRefAB)
				.list(descricao, codRefAB, avaliadoCoalesce, solicitadoCoalesce);
		
		List<QuadroConfigExamesReportDTO> result = new LinkedList<QuadroConfigExamesReportDTO>();
		for (Tuple tuple: list) {
			QuadroConfigExamesReportDTO dto = new QuadroConfigExamesReportDTO();
			String codigoMS = tuple.get(codRefAB);
			// This looks up the grouped code in the procedure mapping; when it is found, its
			// description replaces the one from the database.
			RelatorioProcedimentosMapping.RelatorioProcedimento proceedByCodigo = RelatorioProcedimentosMapping.getInstance().findByCodigo(codigoMS);
			String dsProced = proceedByCodigo != null ? proceedByCodigo.getDescricao() : tuple.get(descricao);
			
			dto.setDescricao(dsProced);
			dto.setQuantidadeAvaliada(tuple.get(avaliadoCoalesce));
			dto.setQuantidadeSolicitada(tuple.get(solicitadoCoalesce));
			
			result.add(dto);
		}
		
		// Sorting is done here because the query has no orderBy. Null DTOs sort last, and with
		// nullGreater false a null description sorts before any non-null one.
		Collections.sort(result, new Comparator<QuadroConfigExamesReportDTO>() {
			@Override
			public int compare(QuadroConfigExamesReportDTO o1,
					QuadroConfigExamesReportDTO o2) {
				if (o1 == o2)
					return 0;
				if (o1 == null)
					return 1;
				if (o2 == null)
					return -1;
				return ObjectUtils.compare(o1.getDescricao(),
						o2.getDescricao(), false);
			}
		});
		
		return result;
	}

	/**
	 * Builds the IN list for the where clause by collecting, for each of the three enum codes,
	 * every code that mappedCodesByCodigo returns. It runs again on each loadData call.
	 */
	private List<String> montaExamesAvaliados() {
		List<String> result = new ArrayList<String>();
		
		List<ProcedimentoDbEnum> procedimentosAvaliadosSolicitados = Arrays.asList( 
				ProcedimentoDbEnum.TESTE_DA_ORELHINHA,
				ProcedimentoDbEnum.TESTE_DO_OLHINHO,
				ProcedimentoDbEnum.TESTE_DO_PEZINHO);
		
		for (ProcedimentoDbEnum procedimento : procedimentosAvaliadosSolicitados) {
			result.addAll(RelatorioProcedimentosMapping.getInstance().mappedCodesByCodigo(procedimento.getCodigo()));
		}
		return result;
	}

}
