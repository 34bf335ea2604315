/*
 * Builds the "general data" board as a single row counting fichas with an initial listening
 * record. It queries the selector-filtered virtual fact directly and labels the count with a fixed
 * description.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaProcedimentoDadoGeral extends QuadroConfigTemplateQuadroListReportSemTotalDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Dados gerais";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        SimplePath<Void> PATH_TABLE = Expressions.path(void.class, "proced");
        VirtualFactRelatorioFichaProcedimentos virtualTable = new VirtualFactRelatorioFichaProcedimentos(PATH_TABLE);

        // The label is a query constant, so it comes back in every result row beside the count.
        Expression<String> desc = Expressions.constant("Escuta inicial / Orientação");
        Coalesce<Long> count = virtualTable.nuUuidFicha.count().coalesce(0L);

        // An aggregate without group by returns exactly one row, even when no fact matches. The
        // coalesce to 0 then keeps the quantity non-null, so the result always holds one entry.
        List<Tuple> list = ((SQLQuery) sqlContext.newQuery()
                .from(virtualTable.getQuery(selectors), PATH_TABLE))
                .where(virtualTable.stEscutaInicial.eq(1))
                .list(desc, count);

        List<QuadroListReportDTO> result = new ArrayList<>();
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(desc));
            dto.setQuantidade(tuple.get(count));
            result.add(dto);
        }

        return result;
    }

}
