/*
 * Splits the home-visit records picked by the selectors into identified and not identified, where
 * identified means a non-empty CNS or CPF. A single aggregate query over the virtual fact computes
 * both counts. The two values become the two report entries, identified first.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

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

/**
 * Quadro com a quantidade de registros identificados e não identificados.
 *
 */
@Component
public class QuadroConfigRelatorioVisitaDomiciliarTotalizador extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        Tuple uniqueResult;
        Coalesce<Long> colNaoIdentificado;
        NumberExpression<Long> colIdentificado;
        {

            SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
            VirtualFactFichaVisitaDomiciliar virtualTable = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);
            // COALESCE picks the CNS, else the CPF, after NULLIF has turned empty strings into
            // NULL. COUNT skips rows where both end up NULL.
            colIdentificado = new Coalesce<>(String.class).add(virtualTable.nuCns.nullif(""))
                    .add(virtualTable.nuCpfCidadao.nullif(""))
                    .getValue().count();

            // count(*) minus identified. Example: ten records, four with a CNS and two more with
            // only a CPF, give 6 identified and 4 not.
            colNaoIdentificado = ((NumberExpression<Long>) Wildcard.count).subtract(colIdentificado).coalesce(0L);

            // Aggregates without GROUP BY return exactly one row even over no records, so
            // uniqueResult has a tuple to read.
            uniqueResult = sqlContext.newQuery()
                    .from(virtualTable.getQuery(selectors), PATH_FATO)
                    .uniqueResult(colIdentificado, colNaoIdentificado);

        }
        List<QuadroListReportDTO> result = new LinkedList<>();
        {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao("Registros identificados");
            // The tuple is read back with the same expression instances used in the select.
            dto.setQuantidade(uniqueResult.get(colIdentificado));
            result.add(dto);
        }
        {
            QuadroListReportDTO dtoNaoIdentificado;
            dtoNaoIdentificado = new QuadroListReportDTO();
            dtoNaoIdentificado.setDescricao("Registros não identificados");
            dtoNaoIdentificado.setQuantidade(uniqueResult.get(colNaoIdentificado));
            result.add(dtoNaoIdentificado);
        }
        return result;
    }

    @Override
    public String getTitle() {
        return "Resumo de produção";
    }

}
