/*
 * Renders exam rows for a board as either a Jasper PDF subreport or a CSV file, depending on the
 * requested QuadroType. Each row pairs a description with an evaluated count and a requested
 * count. Concrete subclasses provide the title through getTitle, which this class does not define,
 * and decide what rows are passed in.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.MQuadroConfigExamesReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigExamesReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.QuadroListCsvReportLayout;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Fixes the rendering of QuadroConfigExamesReportDTO rows. Subclasses supply the title and the
 * data.
 */
public abstract class QuadroConfigTemplateQuadroConfigExamesReportDTO implements QuadroConfig<QuadroConfigExamesReportDTO, RelatorioFichaSeletor> {


    /**
     * Gives Jasper parameters for JASPER_REPORTS_PDF and CSV parameters for CSV_FILE. Any other
     * type, or a null type, yields null because the constant is the receiver of equals. The
     * selectors argument is not used.
     */
    @Override
    public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroConfigExamesReportDTO> data, RelatorioFichaSeletor selectors) {
        if(QuadroType.JASPER_REPORTS_PDF.equals(type)){

            QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
            quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_exames.jasper");
            // JRBeanCollectionDataSource exposes each row's getters, so the exams subreport must
            // use QuadroConfigExamesReportDTO property names.
            quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
            quadrosReportParameters.setTitle(this.getTitle());

            return quadrosReportParameters;

        }else if(QuadroType.CSV_FILE.equals(type)){

            QuadrosCsvParameters parameters = new QuadrosCsvParameters();
            parameters.setTitle(getTitle());
            // Builds a new anonymous layout per call that pairs three headers with the DTO's meta
            // properties: description, then evaluated, then requested.
            parameters.setCsvReportLayout(new QuadroListCsvReportLayout(){{
                addColumn("Descrição", MQuadroConfigExamesReportDTO.meta.descricao);
                addColumn("Quantidade Avaliada", MQuadroConfigExamesReportDTO.meta.quantidadeAvaliada);
                addColumn("Quantidade Solicitada", MQuadroConfigExamesReportDTO.meta.quantidadeSolicitada);
            }});
            parameters.setData(data);
            return parameters;
        }

        return null;
    }

    /**
     * Emptiness follows the exams DTO's own static rule.
     */
    @Override
    public boolean isEmpty(Collection<QuadroConfigExamesReportDTO> data) {
        return QuadroConfigExamesReportDTO.isEmpty(data);
    }

}
