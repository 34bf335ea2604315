/*
 * Builds the gender-identity table of the individual registration report from two queries whose
 * rows are appended to one list. loadData adds the default selectors.
 * queryDesejaInformarIdentidadeGenero then appends the three answer counts of the opt-in question,
 * and queryIdentidadeGenero appends one count per gender identity taken from the dimension table.
 * The call order fixes the row order. Both helpers filter by the same selectors, and each builds
 * its own virtual fact on a "fato" alias.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimIdentidadeGenero.tbDimIdentidadeGenero;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Sim / Não / N. Inf rows for whether the citizen wants to inform gender identity, then one row per
 * gender identity (the "-" entry left out).
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualIdentidadeGenero extends QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(RelatorioFichaSeletor selectors) {
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

		// Shared output list: each helper appends to it and returns nothing, so swapping the two
		// calls would put the identity rows above the answer rows.
		List<QuadroList3ColsReportDTO> result = new LinkedList<QuadroList3ColsReportDTO>();
		queryDesejaInformarIdentidadeGenero(selectors, result);
		queryIdentidadeGenero(selectors, result);
		return result;
	}

	private void queryIdentidadeGenero(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		// Groups the filtered records by identity key and counts record ids; a null key forms a
		// group that matches no dimension row in the join below.
		ListSubQuery<Tuple> subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimIdentidadeGenero)
			.list(
					virtual.coDimIdentidadeGenero.as("coDimIdentidadeGenero"),
					virtual.nuUuidFicha.count().as("quantidade"));

		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		// The left join keeps every identity listed in the dimension, and the coalesce turns its
		// missing count into 0. For example, with three listed identities and records for only one
		// of them, three rows come back, two of them with 0.
		List<Tuple> list = sqlContext.newQuery()
			.from(tbDimIdentidadeGenero)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(tbDimIdentidadeGenero.coSeqDimIdentidadeGenero.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimIdentidadeGenero")))
			.where(tbDimIdentidadeGenero.nuIdentificador.ne("-"))
			.orderBy(tbDimIdentidadeGenero.coOrdem.asc())
			.list(tbDimIdentidadeGenero.dsIdentidadeGenero, P_SUB_GROUP_QUANTIDADE);

		for (Tuple tuple : list) {
			// Identity rows carry no sub-description, which sets them apart from the three answer
			// rows added before them.
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			dto.setDescricao(tuple.get(tbDimIdentidadeGenero.dsIdentidadeGenero));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
	}

	private void queryDesejaInformarIdentidadeGenero(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
		QueryTransposedBuilder<RelatorioFichaSeletor> vt = new QueryTransposedBuilder<RelatorioFichaSeletor>(sqlContext) {

			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

			@Override
			public SimplePath<Void> pathVirtualTable() {
				return PATH_FATO;
			}

			@Override
			public VirtualFact<RelatorioFichaSeletor> virtualFact() {
				return virtual;
			}

			@Override
			public void columns(List<ColumnsTransposed> columns) {
				// Counts records whose answer is exactly 1; 0 and null go to the next two columns,
				// and any other value falls in none of the three.
				columns.add(new ColumnsTransposed("Sim", new CaseBuilder()
						.when(virtual.stInformarIdentidadeGenero.eq(1)).then(1).otherwise(0).sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Não", new CaseBuilder()
						.when(virtual.stInformarIdentidadeGenero.eq(0)).then(1).otherwise(0).sum().coalesce(0)));
				columns.add(new ColumnsTransposed("N. Inf", new CaseBuilder()
						.when(virtual.stInformarIdentidadeGenero.isNull()).then(1).otherwise(0).sum().coalesce(0)));
			}
		};

		// Every transposed row is shown under the same question heading, with Sim, Não or N. Inf
		// as its sub-description.
		for (QuadroListReportDTO quadroListReportDTO : vt.getQuery(selectors)) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			dto.setDescricao("Deseja informar identidade de gênero?");
			dto.setSubDescricao(quadroListReportDTO.getDescricao());
			dto.setQuantidade(quadroListReportDTO.getQuantidade());
			result.add(dto);
		}
	}

	@Override
	public String getTitle() {
		return "Informações sociodemográficas - Identidade de gênero";
	}
}
