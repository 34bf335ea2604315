/*
 * Builds the hygiene-access board for people living on the street as a list of three-column rows.
 * loadData first applies the default selectors, then runs two transposed queries over the same
 * virtual fact. The first turns the yes, no and unanswered counts for stHigienePessoalAcesso into
 * rows under one fixed question. The second turns the sums of four hygiene flags into rows, one
 * per flag. Both methods append to one shared list, so the first query's rows always come before
 * the second's.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualAcessoHigienePessoal
		extends QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO {

	/**
	 * Injected by the container and handed to each QueryTransposedBuilder, which uses it to run
	 * its query.
	 */
	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // define seletores padrões
        RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

		// LinkedList keeps insertion order, and that order is the row order of the board.
		List<QuadroList3ColsReportDTO> result = new LinkedList<>();

		queryTemAlgumaDeficiencia(selectors, result);
		queryDeficiencia(selectors, result);

		return result;
	}

	private void queryTemAlgumaDeficiencia(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
		// The builder is given a path, a virtual fact and labelled aggregate columns. The loop
		// below reads only a description and a quantity from each row it returns.
		QueryTransposedBuilder<RelatorioFichaSeletor> vt = new QueryTransposedBuilder<RelatorioFichaSeletor>(sqlContext) {

			// The same "fato" path is the alias returned by pathVirtualTable and also the path the
			// virtual fact's columns are built on, so column references resolve against the
			// aliased subquery.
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

				// Each CASE yields 1 for a matching record and 0 otherwise, so its sum is a count,
				// and coalesce(0) turns the null sum of an empty set into 0. For values 1, 0,
				// null, 1 the columns give Sim 2, Não 1 and N. Inf 1.
				Coalesce<Integer> colSim = new CaseBuilder()
						.when(virtual.stHigienePessoalAcesso.eq(1))
						.then(1).otherwise(0)
						.sum().coalesce(0);

				Coalesce<Integer> colNao = new CaseBuilder()
						.when(virtual.stHigienePessoalAcesso.eq(0))
						.then(1).otherwise(0)
						.sum().coalesce(0);

				Coalesce<Integer> colNaoInformado = new CaseBuilder()
						.when(virtual.stHigienePessoalAcesso.isNull())
						.then(1).otherwise(0)
						.sum().coalesce(0);

				columns.add(new ColumnsTransposed("Sim", colSim));
				columns.add(new ColumnsTransposed("Não", colNao));
				columns.add(new ColumnsTransposed("N. Inf", colNaoInformado));
			}
		};

		// ATENÇÃO: supondo que a query não vai trazer mais nada além da descrição e quantidade
		for (QuadroListReportDTO quadroListReportDTO : vt.getQuery(selectors)) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			// Every row from this query gets the same question as its description, and the value
			// the query returned as description moves to subDescricao.
			dto.setDescricao("Tem acesso à higiene pessoal?");
			dto.setSubDescricao(quadroListReportDTO.getDescricao());
			dto.setQuantidade(quadroListReportDTO.getQuantidade());

			result.add(dto);
		}
	}

	private void queryDeficiencia(RelatorioFichaSeletor selectors, List<QuadroList3ColsReportDTO> result) {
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
				// Here the flag columns are summed directly, without a CASE, so each total equals
				// a record count only while the flags hold 0 or 1. coalesce(0) again covers an
				// empty set.
				columns.add(new ColumnsTransposed("Banho", virtual.stHigPessBanho.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Acesso ao sanitário", virtual.stHigPessSanitario.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Higiene bucal", virtual.stHigPessHigieneBucal.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Outros", virtual.stHigPessOutros.sum().coalesce(0)));
			}
		};

		List<QuadroListReportDTO> resultQuery = vt.getQuery(selectors);

		for (QuadroListReportDTO quadroListReportDTO : resultQuery) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			// Unlike the first query, no subDescricao is set, so the query's own description
			// stands alone.
			dto.setDescricao(quadroListReportDTO.getDescricao());
			dto.setQuantidade(quadroListReportDTO.getQuantidade());
			result.add(dto);
		}

	}

	@Override
	public String getTitle() {
		return "Cidadão em situação de rua - Tem acesso à higiene pessoal";
	}
}
