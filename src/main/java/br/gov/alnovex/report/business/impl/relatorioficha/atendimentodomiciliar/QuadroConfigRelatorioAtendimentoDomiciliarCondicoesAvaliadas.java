/*
 * Builds the "Condições avaliadas" board, which totals each evaluated condition over the records
 * matching the selectors. loadData defines a one-off QueryTransposedBuilder that reads the virtual
 * fact under the alias "fato". Each column in that builder pairs a label with the SUM of one
 * stCondicaoAvaliadaN expression, coalesced to 0. The builder then runs against the selectors and
 * returns the DTOs.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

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
 * A Spring bean, so the framework can create it from the class listed by the panel.
 */
@Component
public class QuadroConfigRelatorioAtendimentoDomiciliarCondicoesAvaliadas extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Field injection leaves this null until the container injects it. loadData on an instance
     * made with new would hand a null context to the builder.
     */
    @Inject
    private SQLContext sqlContext;

    public QuadroConfigRelatorioAtendimentoDomiciliarCondicoesAvaliadas() {
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        QueryTransposedBuilder<VirtualFactSelector> vt;

        // A fresh anonymous builder is made on each call, so its alias and virtual fact are never
        // shared between calls.
        vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

            // pathVirtualTable returns this alias, and the virtual fact is built with it too. That
            // way every column expression is qualified by the same alias the builder's FROM clause
            // uses.
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

            // Field initializers run in declaration order, so PATH_FATO is already set when this
            // runs. If the two lines were swapped, the virtual fact would get a null path.
            VirtualFactFichaAtendimentoDomiciliar virtual = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);

            @Override
            public SimplePath<Void> pathVirtualTable() {
                return PATH_FATO;
            }

            @Override
            public VirtualFact<VirtualFactSelector> virtualFact() {
                return virtual;
            }

            // There are 24 columns, sorted by label, and each suffix from 1 to 24 is used exactly
            // once. Because the order follows the labels, the suffix does not match the position;
            // for example, "Domiciliado" reads stCondicaoAvaliada2 but sits ninth.
            @Override
            public void columns(List<ColumnsTransposed> columns) {
                // SUM over zero matching rows yields SQL NULL. The coalesce makes an empty
                // selection report 0 for each condition instead of null.
                columns.add(new ColumnsTransposed("Acamado", virtual.stCondicaoAvaliada1.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Acompanhamento nutricional", virtual.stCondicaoAvaliada4.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Acompanhamento pós-operatório", virtual.stCondicaoAvaliada12.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Acompanhamento pré-operatório", virtual.stCondicaoAvaliada11.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Adaptação ao uso de órtese / prótese", virtual.stCondicaoAvaliada13.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Cuidados paliativos não oncológicos", virtual.stCondicaoAvaliada16.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Cuidados paliativos oncológicos", virtual.stCondicaoAvaliada15.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Diálise peritonial", virtual.stCondicaoAvaliada22.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Domiciliado", virtual.stCondicaoAvaliada2.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Medicação parenteral", virtual.stCondicaoAvaliada24.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Oxigenoterapia domiciliar", virtual.stCondicaoAvaliada17.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Paracentese", virtual.stCondicaoAvaliada23.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Reabilitação domiciliar", virtual.stCondicaoAvaliada14.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Suporte ventilatório não invasivo - BiPAP", virtual.stCondicaoAvaliada21.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Suporte ventilatório não invasivo - CPAP", virtual.stCondicaoAvaliada20.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Úlceras / Feridas (grau III ou IV)", virtual.stCondicaoAvaliada3.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de aspirador de vias aéreas para higiene brônquica", virtual.stCondicaoAvaliada19.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de cistostomia", virtual.stCondicaoAvaliada9.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de colostomia", virtual.stCondicaoAvaliada8.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de gastrostomia", virtual.stCondicaoAvaliada7.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de sonda nasoenteral - SNE", virtual.stCondicaoAvaliada6.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de sonda nasogástrica - SNG", virtual.stCondicaoAvaliada5.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de sonda vesical de demora - SVD", virtual.stCondicaoAvaliada10.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Uso de traqueostomia", virtual.stCondicaoAvaliada18.sum().coalesce(0)));

            }
        };

        // The query is built and executed only here, with the caller's selectors applied by the
        // builder.
        return vt.getQuery(selectors);

    }

    @Override
    public String getTitle() {
        return "Condições avaliadas";
    }

}
