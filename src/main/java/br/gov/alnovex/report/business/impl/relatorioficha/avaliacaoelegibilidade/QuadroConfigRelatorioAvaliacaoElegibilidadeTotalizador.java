/*
 * Produces a one-row summary with the total number of evaluation records that match the selectors.
 * loadData counts nuUuidFicha over the filtered query of VirtualFactAvaliacaoElegibilidade,
 * aliased "fato", and wraps the count in a single QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAvaliacaoElegibilidadeTotalizador extends QuadroConfigTemplateQuadroListReportSemTotalDTO {
    
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // This has to be the alias the virtual fact builds its column paths under, or the count
        // would not resolve.
        SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
        VirtualFactAvaliacaoElegibilidade virtualTable = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
        NumberExpression<Long> count = virtualTable.nuUuidFicha.count();
        // An aggregate without group by yields exactly one row, so uniqueResult returns the count.
        // SQL COUNT makes that 0, not null, when no record matches.
        Long quantidade = sqlContext.newQuery().from(virtualTable.getQuery(selectors), PATH_FATO).uniqueResult(count);
        List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
        QuadroListReportDTO dto = new QuadroListReportDTO();
        dto.setDescricao("Total de registros");
        dto.setQuantidade(quantidade);
        result.add(dto);
        return result;
    }

    @Override
    public String getTitle() {
        return "Resumo de produção";
    }

}
