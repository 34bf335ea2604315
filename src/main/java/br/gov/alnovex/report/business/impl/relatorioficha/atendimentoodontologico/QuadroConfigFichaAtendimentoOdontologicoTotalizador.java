/*
 * Splits the dental care forms that match the selectors into identified and unidentified records.
 * One aggregate query over the fact subquery computes both counts, and the result is two
 * QuadroListReportDTO entries in a fixed order: identified first, then unidentified.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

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
 * <strong>TOTALIZADORES</strong>
 * <p>
 * Neste quadro deve constar o resumo de quantos atendimentos foram
 * identificados e não identificados. A identificação do paciente deve estar
 * baseada no CPF e/ou CNS do cidadão, quando presente na ficha.
 *
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoTotalizador extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
        final VirtualFactFichaAtendimentoOdontologica virtualTable = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        // COALESCE(NULLIF(nuCns,''), NULLIF(nuCpfCidadao,'')) is non-null only when at least one
        // of the two values is present and not empty, and COUNT counts only non-null values. For
        // example, a row with an empty CNS and a null CPF gives NULL and is not counted.
        final NumberExpression<Long> colIdentificado =
                new Coalesce<String>(String.class).add(virtualTable.nuCns.nullif("")).add(virtualTable.nuCpfCidadao.nullif(""))
                        .getValue()
                        .count();

        // não identificados = total de registros - identificados
        final Coalesce<Long> colNaoIdentificado =
                Wildcard.count.subtract(colIdentificado)
                        .coalesce(0L);

        // COUNT(*) counts every row, so subtracting the identified count gives the rows with
        // neither value; for example, 10 rows with 7 identified gives 3. An aggregate query with
        // no GROUP BY returns exactly one row, even when there are no forms, so uniqueResult
        // yields a tuple.
        final Tuple uniqueResult =
                sqlContext.newQuery().from(
                        virtualTable.getQuery(selectors), PATH_FATO
                ).uniqueResult(colIdentificado, colNaoIdentificado);

        final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();

        final QuadroListReportDTO dto = new QuadroListReportDTO();
        dto.setDescricao("Registros identificados");
        dto.setQuantidade(uniqueResult.get(colIdentificado));
        result.add(dto);

        final QuadroListReportDTO dto1 = new QuadroListReportDTO();
        dto1.setDescricao("Registros não identificados");
        dto1.setQuantidade(uniqueResult.get(colNaoIdentificado));
        result.add(dto1);


        return result;
    }

    @Override
    public String getTitle() {
        return "Resumo de produção";
    }

}
