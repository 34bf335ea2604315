/*
 * Renders yes/no option rows for a board as either a Jasper PDF subreport or a CSV file, depending
 * on the requested QuadroType. Each row carries a description and counts for yes, no and not
 * informed. Concrete subclasses provide the title through getTitle, which this class does not
 * define. The CSV layout is built once and shared.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons.templates;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosJasperReportParameters;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.QuadroListCsvReportLayout;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.MQuadroConfigOpcoesDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigOpcoesDTO;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import java.util.Collection;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public abstract class QuadroConfigTemplateQuadroConfigOpcoesDTO implements QuadroConfig<QuadroConfigOpcoesDTO, RelatorioFichaSeletor> {

    /**
     * Built once when the class loads, and one instance is shared by every call and every
     * subclass. Any later addColumn on it would change the CSV of every board that uses this
     * template.
     */
    public static final QuadroListCsvReportLayout LAYOUT_CSV = new QuadroListCsvReportLayout() {{
        addColumn("Descrição", MQuadroConfigOpcoesDTO.meta.descricao);
        addColumn("Sim", MQuadroConfigOpcoesDTO.meta.quantidadeSim);
        addColumn("Não", MQuadroConfigOpcoesDTO.meta.quantidadeNao);
        addColumn("Não informado", MQuadroConfigOpcoesDTO.meta.quantidadeNaoInformado);
    }};

    /**
     * Returns Jasper parameters for JASPER_REPORTS_PDF, CSV parameters for CSV_FILE, and null for
     * any other type, including null. The selectors argument is not read.
     */
    @Override
    public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroConfigOpcoesDTO> data, RelatorioFichaSeletor selectors) {

        if(QuadroType.JASPER_REPORTS_PDF.equals(type)){

            QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
            quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_opcoes.jasper");
            // Bean getters on each QuadroConfigOpcoesDTO feed the options subreport fields.
            quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
            quadrosReportParameters.setTitle(this.getTitle());

            return quadrosReportParameters;

        }else if(QuadroType.CSV_FILE.equals(type)){

            QuadrosCsvParameters parameters = new QuadrosCsvParameters();
            parameters.setTitle(getTitle());
            // The shared static layout is handed out, not a copy, so every CSV of this template
            // points at the same layout object.
            parameters.setCsvReportLayout(LAYOUT_CSV);
            parameters.setData(data);
            return parameters;
        }

        return null;
    }

    /**
     * Emptiness follows QuadroConfigOpcoesDTO's own static rule, shared with the MCA variant.
     */
    @Override
    public boolean isEmpty(Collection<QuadroConfigOpcoesDTO> data) {
        return QuadroConfigOpcoesDTO.isEmpty(data);
    }

}
