/*
 * Renders yes/no option rows for a board as either a Jasper PDF subreport or a CSV file, chosen by
 * the requested QuadroType. It uses the same DTO as the plain options template but its own MCA
 * subreport and different CSV labels. Concrete subclasses provide the title through getTitle,
 * which this class does not define.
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

/**
 * Shares QuadroConfigOpcoesDTO with the plain options template. Only the subreport path and the
 * third CSV header differ.
 */
public abstract class QuadroConfigTemplateQuadroConfigOpcoesMCADTO implements QuadroConfig<QuadroConfigOpcoesDTO, RelatorioFichaSeletor> {

    /**
     * Returns Jasper parameters for JASPER_REPORTS_PDF, CSV parameters for CSV_FILE, and null for
     * any other type or a null type. The selectors argument is not used.
     */
    @Override
    public QuadrosOutParameters createOut(QuadroType type, Collection<QuadroConfigOpcoesDTO> data, RelatorioFichaSeletor selectors) {

        if(QuadroType.JASPER_REPORTS_PDF.equals(type)){

            QuadrosJasperReportParameters quadrosReportParameters = new QuadrosJasperReportParameters();
            quadrosReportParameters.setSubReportExpression("jasper/quadros/base_relatorio_ficha_quadros_opcoes_mca.jasper");
            // Each row's getters feed the MCA subreport, so its fields must match
            // QuadroConfigOpcoesDTO property names.
            quadrosReportParameters.setDataSource(new JRBeanCollectionDataSource(data));
            quadrosReportParameters.setTitle(this.getTitle());

            return quadrosReportParameters;

        }else if(QuadroType.CSV_FILE.equals(type)){

            QuadrosCsvParameters parameters = new QuadrosCsvParameters();
            parameters.setTitle(getTitle());
            // A new layout is built per call. The third count column is labeled "Não Sabe",
            // meaning "doesn't know", but it reads quantidadeNaoInformado, the same property the
            // plain template labels "not informed".
            parameters.setCsvReportLayout(new QuadroListCsvReportLayout(){{
                addColumn("Descrição", MQuadroConfigOpcoesDTO.meta.descricao);
                addColumn("Sim", MQuadroConfigOpcoesDTO.meta.quantidadeSim);
                addColumn("Não", MQuadroConfigOpcoesDTO.meta.quantidadeNao);
                addColumn("Não Sabe", MQuadroConfigOpcoesDTO.meta.quantidadeNaoInformado);
            }});
            parameters.setData(data);
            return parameters;
        }

        return null;
    }

    /**
     * Uses the same emptiness rule as the plain options template, since both take
     * QuadroConfigOpcoesDTO.
     */
    @Override
    public boolean isEmpty(Collection<QuadroConfigOpcoesDTO> data) {
        return QuadroConfigOpcoesDTO.isEmpty(data);
    }

}
