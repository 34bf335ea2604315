/*
 * Builds the "Procedimentos consolidados" list panel. It wraps the filtered procedure subquery
 * from VirtualFactRelatorioFichaProcedimentosConsolidados as a derived table named proced, sums
 * each of the seven procedure counters in one aggregate query, and turns the single result row
 * into seven description/quantity DTOs. The selectors passed to loadData drive every filter
 * applied inside the subquery.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimentoconsolidado;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaProcedimentoConsolidado extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Injected SQL context used to open the outer aggregate query; loadData needs it set before
     * being called.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Procedimentos consolidados";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // Alias of the derived table. The same path must be used both to build the virtual fact's
        // column paths and in the from clause below, otherwise the summed columns would point at
        // an alias the query does not define.
        SimplePath<Void> PATH_TABLE = Expressions.path(void.class, "proced");
        VirtualFactRelatorioFichaProcedimentosConsolidados virtualTable = new VirtualFactRelatorioFichaProcedimentosConsolidados(PATH_TABLE);

        //campos
        Coalesce<Integer> nrProcConsddPressaoArteria = virtualTable.nrProcConsddPressaoArteria
                .sum()
                .coalesce(0);
        // Each counter is summed over all filtered rows and coalesced to 0. When the subquery
        // yields no rows, SUM gives null, so the coalesce keeps the longValue calls below from
        // hitting null.
        Coalesce<Integer> nrProcConsddTemperatura = virtualTable.nrProcConsddTemperatura
                .sum()
                .coalesce(0);
        Coalesce<Integer> nrProcConsddCurativoSimple = virtualTable.nrProcConsddCurativoSimple
                .sum()
                .coalesce(0);
        Coalesce<Integer> nrProcConsddMateExameLabo = virtualTable.nrProcConsddMateExameLabo
                .sum()
                .coalesce(0);
        Coalesce<Integer> nrProcConsddGlicemiaCapila = virtualTable.nrProcConsddGlicemiaCapila
                .sum()
                .coalesce(0);
        Coalesce<Integer> nrProcConsddMedicaoAltura = virtualTable.nrProcConsddMedicaoAltura
                .sum()
                .coalesce(0);
        Coalesce<Integer> nrProcConsddMedicaoPeso = virtualTable.nrProcConsddMedicaoPeso
                .sum()
                .coalesce(0);

        // With only aggregates selected and no group by, the query yields exactly one row. The
        // expressions passed here are the keys later given to tuple.get, so each lookup must use
        // the same instance.
        Tuple tuple = sqlContext
                .newQuery()
                .from(virtualTable.getQuery(selectors), PATH_TABLE)
                .uniqueResult(
                        nrProcConsddPressaoArteria,
                        nrProcConsddTemperatura,
                        nrProcConsddCurativoSimple,
                        nrProcConsddMateExameLabo,
                        nrProcConsddGlicemiaCapila,
                        nrProcConsddMedicaoAltura,
                        nrProcConsddMedicaoPeso);

        List<QuadroListReportDTO> result = new ArrayList<>();

        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao("Aferição de PA");
            // Example: if the filtered rows hold 2, 0 and 3 PA counts, the sum is 5 and the
            // quantity becomes 5L.
            dto.setQuantidade(tuple.get(nrProcConsddPressaoArteria).longValue());
            result.add(dto);
        }

        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao("Aferição de temperatura");
            dto.setQuantidade(tuple.get(nrProcConsddTemperatura).longValue());
            result.add(dto);
        }

        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            // The result list follows the order of these blocks, not the selector order, so lab
            // collection comes before simple dressing here.
            dto.setDescricao("Coleta de material para exame laboratorial");
            dto.setQuantidade(tuple.get(nrProcConsddMateExameLabo).longValue());
            result.add(dto);
        }

        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao("Curativo simples");
            dto.setQuantidade(tuple.get(nrProcConsddCurativoSimple).longValue());
            result.add(dto);
        }

        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao("Glicemia capilar");
            dto.setQuantidade(tuple.get(nrProcConsddGlicemiaCapila).longValue());
            result.add(dto);
        }

        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao("Medição de altura");
            dto.setQuantidade(tuple.get(nrProcConsddMedicaoAltura).longValue());
            result.add(dto);
        }

        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao("Medição de peso");
            dto.setQuantidade(tuple.get(nrProcConsddMedicaoPeso).longValue());
            result.add(dto);
        }

        return result;
    }

}
