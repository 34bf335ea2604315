/*
 * Splits the filtered procedure records into identified and unidentified counts with one aggregate
 * query over the virtual fact query. A record counts as identified when nuCns or nuCpfCidadao
 * holds a non-empty value. The result holds two rows, identified first, then the rest.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioProcedimentoTotalizador extends QuadroConfigTemplateQuadroListReportDTO {
    
    
	@Inject
	private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
	    final VirtualFactRelatorioFichaProcedimentos  virtualTable = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);

        // Registro identificado: possui CNS ou CPF preenchido
        final NumberExpression<Long> colIdentificado = new Coalesce<String>(String.class).add(virtualTable.nuCns.nullif("")).add(virtualTable.nuCpfCidadao.nullif("")).getValue().count();
	    // Empty strings become null through nullif, so the coalesced value is null only when both
	    // CNS and CPF are missing or empty, and COUNT skips those rows. COUNT(*) minus that count
	    // gives the rest. For example, 10 rows with 7 having a CNS or CPF give 7 and 3.
	    final Coalesce<Long> colNaoIdentificado  = Wildcard.count.subtract(colIdentificado) .coalesce(0L);

		// An aggregate query without groupBy returns exactly one row, even when no records match,
		// in which case both counts are 0.
		Tuple uniqueResult = sqlContext.newQuery()
		.from(virtualTable.getQuery(selectors), PATH_FATO)
		.uniqueResult(
				colIdentificado,
				colNaoIdentificado
		);

		List<QuadroListReportDTO> result = new LinkedList<>();
        
		QuadroListReportDTO dto = new QuadroListReportDTO();
		dto.setDescricao("Registros identificados");
		// Values are read back with the same expression instances that were passed to
		// uniqueResult.
		dto.setQuantidade(uniqueResult.get(colIdentificado));
		result.add(dto);
		
        QuadroListReportDTO dto2 = new QuadroListReportDTO();
		dto2.setDescricao("Registros n" + (char) 0x00E3 + "o identificados");
		dto2.setQuantidade(uniqueResult.get(colNaoIdentificado));
		result.add(dto2);

		return result;
	}

	@Override
	public String getTitle() {
		return ("Resumo de produ" + (char) 0x00E7 + (char) 0x00E3 + "o");
	}
}
