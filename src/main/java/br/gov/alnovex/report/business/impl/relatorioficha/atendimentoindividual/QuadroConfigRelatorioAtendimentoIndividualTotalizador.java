/*
 * Produces the production summary: two rows giving how many selected individual-care records are
 * identified and how many are not. A single aggregate query over the selector-filtered virtual
 * fact computes both numbers at once. Its one result tuple is split into two QuadroListReportDTO
 * entries, identified first.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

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
public class QuadroConfigRelatorioAtendimentoIndividualTotalizador extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");

        VirtualFactFichaAtendimentoIndividual virtualTable = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

        // A record counts as identified when it has a non-empty CNS or CPF
        NumberExpression<Long> colIdentificado = new Coalesce<>(String.class).add(virtualTable.nuCns.nullif("")).add(virtualTable.nuCpfCidadao.nullif("")).getValue().count();
        // count(*) counts every record, and colIdentificado counts those whose coalesced CNS or
        // CPF is non-null. The difference is the number of records with neither value. For
        // example, 10 records of which 7 have a CNS or CPF give 7 identified and 10 − 7 = 3 not
        // identified. The coalesce reports 0 if the difference comes back null.
        Coalesce<Long> colNaoIdentificado = Wildcard.count.subtract(colIdentificado).coalesce(0L);

        // With no grouping, both aggregates come back in one tuple read through uniqueResult. The
        // same expression objects are then used as keys to pull each value out.
        Tuple uniqueResult = sqlContext.newQuery()
                .from(virtualTable.getQuery(selectors), PATH_FATO)
                .uniqueResult(colIdentificado, colNaoIdentificado);

        List<QuadroListReportDTO> result = new LinkedList<>();

        // The order in which the two DTOs are added sets the display order: identified records
        // first, then non-identified.
        QuadroListReportDTO dto = new QuadroListReportDTO();
        dto.setDescricao("Registros identificados");
        dto.setQuantidade(uniqueResult.get(colIdentificado).longValue());
        result.add(dto);

        QuadroListReportDTO dto1 = new QuadroListReportDTO();
        dto1.setDescricao("Registros não identificados");
        dto1.setQuantidade(uniqueResult.get(colNaoIdentificado).longValue());
        result.add(dto1);


        return result;
    }

    @Override
    public String getTitle() {
        return "Resumo de produção";
    }
}
