/*
 * Turns a collection of age-range rows into output parameters for a board: a Jasper PDF subreport
 * or a CSV layout, chosen by the requested QuadroType. Concrete subclasses provide the title
 * through getTitle, which this class does not define, and decide what data is passed in.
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
 * Fixes only how FaixaEtariaReportDTO rows are rendered. Loading the rows and naming the board are
 * left to subclasses.
 */
public abstract class QuadroConfigTemplateFaixaEtariaReportDTO implements QuadroConfig<FaixaEtariaReportDTO, RelatorioFichaSeletor> {

    /**
     * Returns Jasper parameters for JASPER_REPORTS_PDF, CSV parameters for CSV_FILE, and null for
     * any other type, including a null type, since the constant is the receiver of equals. The
     * selectors argument is not read.
     */
    @Override
    public QuadrosOutParameters createOut(QuadroType type, Collection<FaixaEtariaReportDTO> data, RelatorioFichaSeletor selectors) {

        if(QuadroType.JASPER_REPORTS_PDF.equals(type)){

            QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
            quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_faixa_etaria.jasper");
            // JRBeanCollectionDataSource reads each row through its bean getters, so the
            // subreport's field names must match FaixaEtariaReportDTO properties.
            quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
            quadrosReportParameters.setTitle(this.getTitle());

            return quadrosReportParameters;

        }else if(QuadroType.CSV_FILE.equals(type)){

            QuadrosCsvParameters parameters = new QuadrosCsvParameters();
            parameters.setTitle(getTitle());
            // Double-brace initialization builds a new anonymous layout subclass on every call.
            // Each header is paired with a DTO meta property, splitting counts into male, female,
            // indeterminate and not informed.
            parameters.setCsvReportLayout(new QuadroListCsvReportLayout(){{
                addColumn("Descrição", MFaixaEtariaReportDTO.meta.descricao);
                addColumn("Masculino", MFaixaEtariaReportDTO.meta.quantidadeHomens);
                addColumn("Feminino", MFaixaEtariaReportDTO.meta.quantidadeMulheres);
                addColumn("Indeterminado", MFaixaEtariaReportDTO.meta.quantidadeIndeterminado);
                addColumn("Não informado", MFaixaEtariaReportDTO.meta.quantidadeNaoInformado);
            }});
            parameters.setData(data);
            return parameters;
        }

        return null;
    }

    /**
     * Emptiness follows the DTO's static rule, which the averages template shares.
     */
    @Override
    public boolean isEmpty(Collection<FaixaEtariaReportDTO> data) {
        return FaixaEtariaReportDTO.isEmpty(data);
    }


}
