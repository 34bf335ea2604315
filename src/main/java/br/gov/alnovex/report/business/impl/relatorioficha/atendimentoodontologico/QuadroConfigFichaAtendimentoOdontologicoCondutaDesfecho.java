/*
 * Builds the conduct/outcome box by summing flag columns of the filtered dental form fact and
 * exposing each sum as its own labelled row. An anonymous QueryTransposedBuilder supplies three
 * things: the label and expression pairs, the alias path for the fact, and the fact itself. Its
 * getQuery then builds and runs the query with the selectors. Each sum is coalesced to 0, so a
 * selection with no forms still produces a number for every label.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Quadro de configuração para totalizar conduta e desfecho.
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoCondutaDesfecho extends QuadroConfigTemplateQuadroListReportDTO {


    /**
     * Passed to the builder, which runs the query.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Conduta / Desfecho";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        // A new builder is created on every call, so its fact and path are not shared between
        // requests.
        QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

            // Field initializers run in textual order, so this path must be declared before the
            // fact that is built with it.
            private final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            private final VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);

            @Override
            public void columns(List<ColumnsTransposed> columns) {

                // SUM over no rows yields SQL NULL, and coalesce(0) replaces it. For example, flag
                // values of 1, 0 and 1 across three forms give 2. Rows are added in label order.
                columns.add(new ColumnsTransposed("Retorno para consulta agendada", virtual.stCondutaConsultaAgendada.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Agendamento para outros profissionais AB", virtual.stCondutaOutrosProfissioAb.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Agendamento para NASF", virtual.stCondutaAgendamentoNasf.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Agendamento para eMulti", virtual.stCondutaAgendamentoEmulti.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Agendamento para grupos", virtual.stCondutaAgendamentoGrupos.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Alta do episódio", virtual.stCondutaAltaEpisodio.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Tratamento concluído", virtual.stCondutaTratamentoConcluid.sum().coalesce(0)));

            }

            // This must be the same path the fact was built with, or the summed columns would
            // point to an alias the builder never declares.
            @Override
            public SimplePath<Void> pathVirtualTable() {
                return PATH_FATO;
            }

            // Returns the fact whose query the builder wraps, and that fact carries the selector
            // filtering.
            @Override
            public VirtualFact<VirtualFactSelector> virtualFact() {
                return virtual;
            }


        };

        // The builder applies the selectors to the fact and returns one DTO for each column
        // declared above.
        return vt.getQuery(selectors);
    }

}
