/*
 * Builds the "Dados gerais" panel for dental care forms, with two entries: pregnant patients and
 * patients with special needs. The virtual fact's filtered query becomes a derived table under the
 * alias "fato". One aggregate query with no grouping runs over it and returns a single row. Two of
 * that row's columns are then copied into list entries.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoOdontologicoDadoGeral extends QuadroConfigTemplateQuadroListReportSemTotalDTO {

    /**
     * Injected context that starts the outer query wrapping the virtual fact's subquery.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Dados gerais";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        List<QuadroListReportDTO> result = new ArrayList<>();

        // The same alias instance goes to the virtual fact and to from(...). Column references
        // such as vt.stGestante are built on it, so they resolve against the derived table's name.
        final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
        final VirtualFactFichaAtendimentoOdontologica vt = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);

        Coalesce<Long> quantidade = vt.nuUuidFicha.count().coalesce(0L);

        // Each row adds its own flag value to the sum, so rows with stGestante 1, 0, 1 give 2. SQL
        // SUM returns NULL when no rows match, and coalesce turns that into 0.
        final Coalesce<Integer> gestante = vt.stGestante.sum().coalesce(0);
        final Coalesce<Integer> pacienteNecessidadesEspec = vt.stPacienteNecessidadesEspec.sum().coalesce(0);
        
        //@formatter:off
        com.mysema.query.Tuple uniqueResult =
                sqlContext.newQuery()
                        .from(vt.getQuery(selectors), PATH_FATO)
                        .uniqueResult(quantidade, gestante,  pacienteNecessidadesEspec);
        //@formatter:on

        QuadroListReportDTO dto = new QuadroListReportDTO();
        dto.setDescricao("Gestante");
        // An aggregate without GROUP BY always yields one row, and coalesce keeps the value
        // non-null, so longValue only widens the Integer sum to the Long the DTO takes.
        dto.setQuantidade(uniqueResult.get(gestante).longValue());
        result.add(dto);

        // Entries are appended in display sequence, so "Gestante" comes before this one.
        QuadroListReportDTO dtoNecessidades = new QuadroListReportDTO();
        dtoNecessidades.setDescricao("Paciente com necessidades especiais");
        dtoNecessidades.setQuantidade(uniqueResult.get(pacienteNecessidadesEspec).longValue());
        result.add(dtoNecessidades);

        return result;
    }
}
