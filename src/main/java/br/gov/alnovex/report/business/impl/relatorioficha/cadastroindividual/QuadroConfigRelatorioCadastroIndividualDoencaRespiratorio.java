/*
 * Builds the respiratory-disease table of the individual registration report from one aggregate
 * query over the filtered fact records. loadData first adds the default selectors. An anonymous
 * QueryTransposedBuilder then supplies the fact alias, the virtual fact and seven aggregate
 * columns. getQuery returns one labelled count per column, and the loop regroups those counts into
 * three-column rows.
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
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Sim / Não / N. Inf rows under the respiratory disease question, then one row per disease.
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualDoencaRespiratorio extends QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO {

	/**
	 * Shown as the group heading of the first three rows only; the text equals the label of the
	 * TEM_DOENCA_RESPIRATORIA_NO_PULMAO selector.
	 */
	private static final String PERGUNTA = "Tem doença respiratória / no pulmão?";

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroList3ColsReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// Changes the caller's selector object before getQuery receives that same object, so the
		// default filter is already present when the fact query is built.
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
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
				// The first three columns answer the question; the rest are the diseases.
				columns.add(new ColumnsTransposed("Sim", new CaseBuilder().when(virtual.stDoencaRespiratoria.eq(1)).then(1).otherwise(0).sum().coalesce(0)));
				// A record counts as Não only when the flag is exactly 0, and null goes to the
				// next column; so the three answer counts together cover every record whose flag
				// is 1, 0 or null.
				columns.add(new ColumnsTransposed("Não", new CaseBuilder().when(virtual.stDoencaRespiratoria.eq(0)).then(1).otherwise(0).sum().coalesce(0)));
				columns.add(new ColumnsTransposed("N. Inf", new CaseBuilder().when(virtual.stDoencaRespiratoria.isNull()).then(1).otherwise(0).sum().coalesce(0)));
				// The disease columns sum the fact's flags directly instead of counting with CASE;
				// coalesce turns the null SUM of an empty selection into 0.
				columns.add(new ColumnsTransposed("Asma", virtual.stDoencaRespiraAsma.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("DPOC / Enfisema", virtual.stDoencaRespiraDpocEnfisem.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Não sabe", virtual.stDoencaRespiraNSabe.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Outra", virtual.stDoencaRespiraOutra.sum().coalesce(0)));
			}
		};

		List<QuadroList3ColsReportDTO> result = new LinkedList<QuadroList3ColsReportDTO>();
		int index = 0;
		for (QuadroListReportDTO row : vt.getQuery(selectors)) {
			QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();
			// Relies on rows arriving in column order: indices 0, 1 and 2 (Sim, Não, N. Inf) get
			// the question as description and their label as sub-description, while index 3
			// onward, e.g. Asma, uses its own label as description and has no sub-description.
			if (index++ < 3) {
				dto.setDescricao(PERGUNTA);
				dto.setSubDescricao(row.getDescricao());
			} else {
				dto.setDescricao(row.getDescricao());
			}
			dto.setQuantidade(row.getQuantidade());
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Condições / Situações de saúde gerais - Doença respiratória";
	}
}
