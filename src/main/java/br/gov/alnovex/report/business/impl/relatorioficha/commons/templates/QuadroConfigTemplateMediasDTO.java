/*
 * Renders age-range rows for a board of averages as either a Jasper PDF subreport or a CSV layout,
 * chosen by the requested QuadroType. It reuses the same DTO and the same age-range subreport as
 * the age-range template. Concrete subclasses provide the title through getTitle, which this class
 * does not define.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.QuadroListCsvReportLayout;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.FaixaEtariaReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.MFaixaEtariaReportDTO;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Works on FaixaEtariaReportDTO rows like the age-range template and differs only in its CSV
 * columns.
 */
public abstract class QuadroConfigTemplateMediasDTO implements QuadroConfig<FaixaEtariaReportDTO, RelatorioFichaSeletor> {

    /**
     * Returns Jasper parameters for JASPER_REPORTS_PDF, CSV parameters for CSV_FILE, and null for
     * any other type or a null type. The selectors argument is not read.
     */
    @Override
    public QuadrosOutParameters createOut(QuadroType type, Collection<FaixaEtariaReportDTO> data, RelatorioFichaSeletor selectors) {

        if(QuadroType.JASPER_REPORTS_PDF.equals(type)){

            QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
            // Points at the same compiled subreport as the age-range template, so both boards
            // share one PDF layout.
            quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_faixa_etaria.jasper");
            // Bean getters on each row feed the subreport fields, so their names must match the
            // DTO's properties.
            quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
            quadrosReportParameters.setTitle(this.getTitle());

            return quadrosReportParameters;

        }else if(QuadroType.CSV_FILE.equals(type)){

            QuadrosCsvParameters parameters = new QuadrosCsvParameters();
            parameters.setTitle(getTitle());
            // Four columns are built on each call, labeled men and women. Unlike the age-range
            // template, there is no indeterminate column, so quantidadeIndeterminado does not
            // reach the CSV.
            parameters.setCsvReportLayout(new QuadroListCsvReportLayout(){{
                addColumn("Descrição", MFaixaEtariaReportDTO.meta.descricao);
                addColumn("Homens", MFaixaEtariaReportDTO.meta.quantidadeHomens);
                addColumn("Mulheres", MFaixaEtariaReportDTO.meta.quantidadeMulheres);
                addColumn("Não informado", MFaixaEtariaReportDTO.meta.quantidadeNaoInformado);
            }});
            parameters.setData(data);
            return parameters;
        }

        return null;
    }

    /**
     * Uses the same emptiness rule as the age-range template, since both take
     * FaixaEtariaReportDTO.
     */
    @Override
    public boolean isEmpty(Collection<FaixaEtariaReportDTO> data) {
        return FaixaEtariaReportDTO.isEmpty(data);
    }


}
