/*
 * Counts health practices recorded in collective activities. It joins the selector-filtered
 * virtual fact rows to TbFatAtvddColetivaExt on coFatAtividadeColetiva. In one aggregate query it
 * sums fourteen practice columns plus a derived "not informed" column. Each sum is then mapped to
 * a labelled DTO. The result always has fifteen entries in a fixed order, with "Não informado"
 * last.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaExt;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Praticas em saude.
 */
@Component
public class QuadroConfigRelatorioAtividadeColetivaPraticasEmSaude
		extends QuadroConfigTemplateQuadroListReportDTO {

	/**
	 * Provides newQuery for the aggregate query. It is only set by injection.
	 */
	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		final VirtualFactFichaAtividadeColetiva virtual = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

		// All fourteen columns come from the same extension table path that is joined below, so
		// each one resolves against the joined rows.
		final NumberPath<Integer> col1 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeAntropometria;
		final NumberPath<Integer> col2 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeAplicTopiFluor;
		final NumberPath<Integer> col3 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeDesenvLinguagem;
		final NumberPath<Integer> col4 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeEscovSupervisio;
		final NumberPath<Integer> col5 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudePrtCorpAtvFis;
		final NumberPath<Integer> col6 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudePnct1;
		final NumberPath<Integer> col7 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudePnct2;
		final NumberPath<Integer> col8 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudePnct3;
		final NumberPath<Integer> col9 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudePnct4;
		final NumberPath<Integer> col10 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeSaudeAuditiva;
		final NumberPath<Integer> col11 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeSaudeOcular;
		final NumberPath<Integer> col12 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeSituacaoVacinal;
		final NumberPath<Integer> col13 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeOutras;
		final NumberPath<Integer> col14 = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.stPratSaudeOutroProcedimen;

		// A row counts as "not informed" when its fourteen columns add up to 0. For example,
		// col1=1 with the rest 0 adds up to 1 and gives 0, while all zeros give 1. If any column
		// is null, SQL addition yields null, the comparison is not true, and the CASE returns 0.
		NumberExpression<Integer> colNaoInformado = new CaseBuilder()
				.when(col1
						.add(col2)
						.add(col3)
						.add(col4)
						.add(col5)
						.add(col6)
						.add(col7)
						.add(col8)
						.add(col9)
						.add(col10)
						.add(col11)
						.add(col12)
						.add(col13)
						.add(col14).eq(0))
						.then(1).otherwise(0);

		// The inner join leaves out fact rows that have no extension row, so those rows count in
		// none of the fifteen sums. With no GROUP BY there is always one result row, and coalesce
		// turns the sums over an empty set into 0.
		Tuple tuple = sqlContext
				.newQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.join(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt)
				.on(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coFatAtividadeColetiva
						.eq(virtual.coFatAtividadeColetiva))
				.uniqueResult(col1.sum().coalesce(0),
						col2.sum().coalesce(0),
						col3.sum().coalesce(0),
						col4.sum().coalesce(0),
						col5.sum().coalesce(0),
						col6.sum().coalesce(0),
						col7.sum().coalesce(0),
						col8.sum().coalesce(0),
						col9.sum().coalesce(0),
						col10.sum().coalesce(0),
						col11.sum().coalesce(0),
						col12.sum().coalesce(0),
						col13.sum().coalesce(0),
						col14.sum().coalesce(0),
						colNaoInformado.sum().coalesce(0));

		List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();

		// Each lookup builds a new sum().coalesce(0) expression that must match the projected one
		// exactly. If the projection changes, such as a different coalesce default, every matching
		// get here must change with it.
		QuadroListReportDTO dto = new QuadroListReportDTO();
		dto.setDescricao("Antropometria");
		// The sums come back as Integer and are widened to long for the DTO.
		dto.setQuantidade(tuple.get(col1.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Aplicação tópica de flúor");
		dto.setQuantidade(tuple.get(col2.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Desenvolvimento da linguagem");
		dto.setQuantidade(tuple.get(col3.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Escovação dental supervisionada");
		dto.setQuantidade(tuple.get(col4.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Práticas corporais e atividade física");
		dto.setQuantidade(tuple.get(col5.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		// Columns col6 to col9 map to PNCT sessions 1 to 4 in that order, so reordering the
		// columns above would mislabel these lines.
		dto.setDescricao("PNCT sessão 1");
		dto.setQuantidade(tuple.get(col6.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("PNCT sessão 2");
		dto.setQuantidade(tuple.get(col7.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("PNCT sessão 3");
		dto.setQuantidade(tuple.get(col8.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("PNCT sessão 4");
		dto.setQuantidade(tuple.get(col9.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Saúde auditiva");
		dto.setQuantidade(tuple.get(col10.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Saúde ocular");
		dto.setQuantidade(tuple.get(col11.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Verificação da situação vacinal");
		dto.setQuantidade(tuple.get(col12.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		dto.setDescricao("Outras");
		dto.setQuantidade(tuple.get(col13.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		// col14 is also part of the "not informed" addition, so a row with only this practice set
		// is not counted as not informed.
		dto.setDescricao("Outro procedimento coletivo");
		dto.setQuantidade(tuple.get(col14.sum().coalesce(0)).longValue());
		result.add(dto);

		dto = new QuadroListReportDTO();
		// Rows counted here have all fourteen columns at 0, so they add nothing to the lines
		// above. The lines can therefore be compared side by side.
		dto.setDescricao("Não informado");
		dto.setQuantidade(tuple.get(colNaoInformado.sum().coalesce(0)).longValue());
		result.add(dto);

		// Fifteen entries in the order they were added, even when every sum is 0.
		return result;
	}

	@Override
	public String getTitle() {
		return "Práticas em saúde";
	}

}
