/*
 * Renders OCI request rows for a board as either a Jasper PDF subreport or a CSV file, chosen by
 * the requested QuadroType. Its rows are the QuadroConfigOCIDTO objects QuadroOCIDataLoaderService
 * builds: a "code - name" description and a request count. Concrete subclasses provide the title
 * through getTitle, which this class does not define.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.MQuadroConfigOCIDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigOCIDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.QuadroListCsvReportLayout;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Fixes only how QuadroConfigOCIDTO rows are output. Subclasses supply the title and the rows.
 */
public abstract class QuadroConfigTemplateQuadroConfigOCIReportDTO implements QuadroConfig<QuadroConfigOCIDTO, RelatorioFichaSeletor> {

    /**
     * Returns Jasper parameters for JASPER_REPORTS_PDF, CSV parameters for CSV_FILE, and null for
     * any other type or a null type. The selectors argument is not read.
     */
    @Override
    public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroConfigOCIDTO> data, RelatorioFichaSeletor selectors) {
        if(QuadroType.JASPER_REPORTS_PDF.equals(type)){

            QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
            quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_oci.jasper");
            // Each DTO's descricao and quantidade getters feed the OCI subreport fields.
            quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
            quadrosReportParameters.setTitle(this.getTitle());

            return quadrosReportParameters;

        }else if(QuadroType.CSV_FILE.equals(type)){

            QuadrosCsvParameters parameters = new QuadrosCsvParameters();
            parameters.setTitle(getTitle());
            // The layout comes from a private helper instead of an inline anonymous class, and it
            // is rebuilt on every call.
            parameters.setCsvReportLayout(this.initializeReportLayout());
            parameters.setData(data);
            return parameters;
        }

        return null;
    }

    @Override
    public boolean isEmpty(Collection<QuadroConfigOCIDTO> data) {
        return QuadroConfigOCIDTO.isEmpty(data);
    }

    /**
     * Creates a plain layout with two columns, the description and the requested count. In the
     * CSV, the count column holds the per-procedure request count from the loader.
     */
    private QuadroListCsvReportLayout initializeReportLayout() {
        QuadroListCsvReportLayout layout = new QuadroListCsvReportLayout();

        layout.addColumn("Descrição", MQuadroConfigOCIDTO.meta.descricao);
        layout.addColumn("Quantidade Solicitada", MQuadroConfigOCIDTO.meta.quantidade);

        return layout;
    }
}
