/*
 * Counts the form records that match the report selectors and returns them as a one-row list
 * labelled "Total de registros" under the title "Resumo de produção". A virtual fact table builds
 * a subquery from the selectors, aliased as "fato", and a count over its form-id column is run
 * against that alias.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.complementar;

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
public class QuadroConfigRelatorioComplementarTotalizador extends QuadroConfigTemplateQuadroListReportSemTotalDTO {
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        // The same "fato" path is given both to the virtual table and to from(), so the table's
        // columns resolve against the subquery alias. Using two different aliases would leave the
        // column references unbound.
        final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
        final VirtualFactFichaComplementarZika virtualTable = new VirtualFactFichaComplementarZika(PATH_FATO);

        // An SQL COUNT over a column counts only the rows where that column is not null.
        final NumberExpression<Long> count = virtualTable.nuUuidFicha.count();
        // An aggregate with no GROUP BY yields exactly one row, so uniqueResult gets a value even
        // when no records match (0 in that case).
        final Long quantidade = sqlContext.newQuery().from(virtualTable.getQuery(selectors), PATH_FATO).uniqueResult(count);
        final List<QuadroListReportDTO> result = new LinkedList<>();
        final QuadroListReportDTO dto = new QuadroListReportDTO();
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
