/*
 * Builds the two count rows of the "Dados gerais" panel for the individual registration report.
 * Each row comes from its own aggregate query over the registration fact, left-joined to the
 * exit-type dimension. The first query counts rows whose exit identifier is "-" and runs after
 * defineDefaultSelectors. The second counts rows whose identifier is anything else and runs after
 * removeDefaultSelectors on the same selector object. Both helper calls act on that one object in
 * turn, so the order of the two blocks decides which selectors each count sees.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoSaidaCadastro;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualDadosGerais extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public String getTitle() {
		return "Dados gerais";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		final SimplePath<Void> PATH_FACT = Expressions.path(void.class, "fact");
		VirtualFactFichaCadastroIndividual virtualTable = new VirtualFactFichaCadastroIndividual(PATH_FACT);
		// Each row adds 1 when its joined exit identifier is "-" and 0 otherwise, and the sum
		// gives the count. Coalesce turns the NULL sum of an empty result into 0. Because of the
		// left join, a row with no matching dimension row has a NULL identifier, and eq("-") is
		// not true for it, so it adds 0.
		Coalesce<Integer> colUsuarios = new CaseBuilder() .when(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.nuIdentificador.eq("-")).then(1).otherwise(0) .sum().coalesce(0);
		Integer cidadaosAtivos = sqlContext
				.newQuery()
				.from(virtualTable.getQuery(selectors), PATH_FACT)
				.leftJoin(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro)
					.on( virtualTable.coDimTipoSaidaCadastro.eq(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.coSeqDimTipoSaidaCadastro) )
				.uniqueResult(colUsuarios);
		QuadroListReportDTO dto = new QuadroListReportDTO();
		dto.setDescricao("Cidadãos ativos");
		// The value from uniqueResult is still guarded against null before it is widened to the
		// long that the DTO stores.
		dto.setQuantidade(ObjectUtils.defaultIfNull(cidadaosAtivos, 0).longValue());
		result.add(dto);

		// This acts on the same selector object the first query used, so it must stay after the
		// first query has run.
		RelatorioFichaCadastroIndividualSeletores.removeDefaultSelectors(selectors);
		final SimplePath<Void> PATH_FACT_SAIDAS = Expressions.path(void.class, "fact");
		VirtualFactFichaCadastroIndividual virtualTableSaidas = new VirtualFactFichaCadastroIndividual(PATH_FACT_SAIDAS);
		// Under SQL NULL comparison, ne("-") is not true for a NULL identifier either. Rows
		// without a matching exit type are therefore counted in neither row. For example,
		// identifiers "-", "2" and an unmatched row give 0 exits from the unmatched row and 1 from
		// "2".
		Coalesce<Integer> colSaidas = new CaseBuilder() .when(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.nuIdentificador.ne("-")).then(1).otherwise(0) .sum().coalesce(0);
		Integer cidadaosSaidas = sqlContext
				.newQuery()
				.from(virtualTableSaidas.getQuery(selectors), PATH_FACT_SAIDAS)
				.leftJoin(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro)
					.on( virtualTableSaidas.coDimTipoSaidaCadastro.eq(QTbDimTipoSaidaCadastro.tbDimTipoSaidaCadastro.coSeqDimTipoSaidaCadastro) )
				.uniqueResult(colSaidas);
		QuadroListReportDTO dtoSaidas = new QuadroListReportDTO();
		dtoSaidas.setDescricao("Saída de cidadãos do cadastro");
		dtoSaidas.setQuantidade(ObjectUtils.defaultIfNull(cidadaosSaidas, 0).longValue());
		result.add(dtoSaidas);
		
		return result;
	}
	
}
