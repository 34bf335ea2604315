/*
 * Builds the "Motivo de visita - Acompanhamento" panel for home-visit records: for each follow-up
 * reason it sums one flag column over the records chosen by the selectors. loadData creates a new
 * anonymous QueryTransposedBuilder on each call. Its three overrides hand the builder an alias
 * path, a VirtualFactFichaVisitaDomiciliar bound to that alias, and the list of labelled aggregate
 * columns. getQuery(selectors) then produces the QuadroListReportDTO collection. Nothing is kept
 * between calls except the injected SQLContext, which goes to the builder's constructor.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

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

@Component
public class QuadroConfigRelatorioVisitaDomiciliarMotivoVisitaAcompanhamento extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * This field is the bean's only state. It is handed to every builder made in loadData, so
     * injection must have happened before loadData is called.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // A fresh builder and virtual fact are made per call, so calls with different selectors
        // share no query objects.
        QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

            // The virtual fact is bound to PATH_FATO, the same path pathVirtualTable returns. Its
            // column expressions therefore refer to the alias the builder uses for the virtual
            // table.
            VirtualFactFichaVisitaDomiciliar virtual = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);

            @Override
            public SimplePath<Void> pathVirtualTable() {
                return PATH_FATO;
            }

            @Override
            public VirtualFact<VirtualFactSelector> virtualFact() {
                return virtual;
            }

            @Override
            public void columns(List<ColumnsTransposed> columns) {
                // Each entry pairs a label with the SQL SUM of one reason flag. COALESCE turns the
                // NULL that SUM gives over zero matching records into 0, so an empty selection
                // shows 0 in every column rather than null. The field suffix does not follow label
                // order: Gestante reads stMotVisAcompanhamento1 and Criança reads
                // stMotVisAcompanhamento4. Check the pair on each line when editing.
                columns.add(new ColumnsTransposed("Condicionalidades do Bolsa Família",
                        virtual.stMotVisAcompanhamento19.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Condições de vulnerabilidade social",
                        virtual.stMotVisAcompanhamento18.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Criança",
                        virtual.stMotVisAcompanhamento4.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Domiciliados / Acamados",
                        virtual.stMotVisAcompanhamento17.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Gestante",
                        virtual.stMotVisAcompanhamento1.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com asma",
                        virtual.stMotVisAcompanhamento9.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com câncer",
                        virtual.stMotVisAcompanhamento11.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com desnutrição",
                        virtual.stMotVisAcompanhamento5.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com diabetes",
                        virtual.stMotVisAcompanhamento8.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com DPOC / enfisema",
                        virtual.stMotVisAcompanhamento10.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com hanseníase",
                        virtual.stMotVisAcompanhamento13.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com hipertensão",
                        virtual.stMotVisAcompanhamento7.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com outras doenças crônicas",
                        virtual.stMotVisAcompanhamento12.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa com tuberculose",
                        virtual.stMotVisAcompanhamento14.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Pessoa em reabilitação ou com deficiência",
                        virtual.stMotVisAcompanhamento6.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Puérpera",
                        virtual.stMotVisAcompanhamento2.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Recém-nascido",
                        virtual.stMotVisAcompanhamento3.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Saúde mental",
                        virtual.stMotVisAcompanhamento20.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Sintomáticos respiratórios",
                        virtual.stMotVisAcompanhamento15.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Tabagista",
                        virtual.stMotVisAcompanhamento16.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Usuário de álcool",
                        virtual.stMotVisAcompanhamento21.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Usuário de outras drogas",
                        virtual.stMotVisAcompanhamento22.sum().coalesce(0)));
                // This entry sits after the alphabetical run. Entries land in the list in the
                // order they are added here.
                columns.add(new ColumnsTransposed("Pessoa idosa",
                        virtual.stMotVisAcompanhamento23.sum().coalesce(0)));
            }
        };

        // The selectors pass to getQuery unchanged; any filtering they cause happens inside the
        // builder and the virtual fact.
        return vt.getQuery(selectors);
    }

    @Override
    public String getTitle() {
        return "Motivo de visita - Acompanhamento";
    }
}
