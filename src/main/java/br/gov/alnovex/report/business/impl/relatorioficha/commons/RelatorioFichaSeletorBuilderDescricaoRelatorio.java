/*
 * Fills report headers from the user's selectors. The first builder writes the locale, the
 * processing date and the filter descriptions into a Jasper report. The second writes the same
 * filter descriptions to a CSV export. buildParametrosCsv returns the header parameter map for the
 * analytic CSV. The Jasper builder and buildParametrosCsv both first ask the ETL processing
 * service for production processing data, a call that can fail with ETLException.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.ufsc.bridge.pec.backend.app.config.properties.flags.Flags;
import br.ufsc.bridge.pec.backend.integration.ReportWriteableCsv;
import br.ufsc.bridge.report.JasperGeneratorBuilder;
import br.ufsc.bridge.report.api.ReportFilterGender;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RelatorioFichaSeletorBuilderDescricaoRelatorio {

    @Inject
    private ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    @Autowired
    private Flags flags;

    /**
     * The processing-service call comes first, so if it throws, no parameter or filter is set on
     * the builder.
     */
    public void builder(JasperGeneratorBuilder jasperGeneratorBuilder, RelatorioFichaSeletor selectors) throws ETLException {
        DadosProcessamentoRelatorioDTO processamentoRelatorioDTO = reportEtlDadosProcessamentoService.assertLockProcessamentoProducao();

        jasperGeneratorBuilder.parametro("REPORT_LOCALE", new Locale("pt", "BR"));
        jasperGeneratorBuilder.parametro("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());

        // A period with an end date is labelled as a range; without one, it is shown as a single
        // date. When there is no period, no filter is added at slot 1.
        if(selectors.getPeriodo() != null) {
            if (selectors.getPeriodo().getDateFinal() != null) {
                jasperGeneratorBuilder.customFilter("Período", selectors.getPeriodo().toString(), 1);
            } else {
                jasperGeneratorBuilder.customFilter("Data", selectors.getPeriodo().toString(), 1);
            }
        }

        // The municipality and health-unit filters are added with a null value only when no id was
        // selected; a selected one adds nothing here.
        if (selectors.getIdDimMunicipio() == null) {
            jasperGeneratorBuilder.customFilter("Município", null, 2, ReportFilterGender.MASC);
        }

        if (selectors.getIdDimUnidadeSaude() == null) {
            jasperGeneratorBuilder.customFilter("Unidade de saúde", null, 3, ReportFilterGender.FEM);
        }

        // The team filter is always passed, even when its name is null.
        jasperGeneratorBuilder.customFilter("Equipe", selectors.getEquipeNome(), 4, ReportFilterGender.FEM);

        // Without a CBO group, the professional and CBO filters fill slots 5 and 6. With a group,
        // the category description takes slot 6 and no professional filter is added.
        if (selectors.getGrupoCboIdentificador() == null) {
            jasperGeneratorBuilder.customFilter("Profissional", selectors.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
			jasperGeneratorBuilder.customFilter("CBO", selectors.getCboNome(), 6, ReportFilterGender.MASC);
		} else {
            jasperGeneratorBuilder.customFilter("Categoria profissional", selectors.getGrupoCboDescricao(), 6, ReportFilterGender.MASC);
        }
    }

    /**
     * Mirrors the Jasper filter logic with the same labels and slot numbers, but sets no locale or
     * processing date and does not call the processing service.
     */
    public void builder(ReportWriteableCsv reportWriteableCsv, RelatorioFichaSeletor selectors) throws ETLException{
        if(selectors.getPeriodo() != null) {
            if (selectors.getPeriodo().getDateFinal() != null) {
                reportWriteableCsv.customFilter("Período", selectors.getPeriodo().toString(), 1);
            } else {
                reportWriteableCsv.customFilter("Data", selectors.getPeriodo().toString(), 1);
            }
        }

        if (selectors.getIdDimMunicipio() == null) {
            reportWriteableCsv.customFilter("Município", null, 2, ReportFilterGender.MASC);
        }

        if (selectors.getIdDimUnidadeSaude() == null) {
            reportWriteableCsv.customFilter("Unidade de saúde", null, 3, ReportFilterGender.FEM);
        }

        reportWriteableCsv.customFilter("Equipe", selectors.getEquipeNome(), 4, ReportFilterGender.FEM);

        if (selectors.getGrupoCboIdentificador() == null) {
            reportWriteableCsv.customFilter("Profissional", selectors.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
            reportWriteableCsv.customFilter("CBO", selectors.getCboNome(), 6, ReportFilterGender.MASC);
        } else {
            reportWriteableCsv.customFilter("Categoria profissional", selectors.getGrupoCboDescricao(), 6, ReportFilterGender.MASC);
        }
    }

    /**
     * TITULO gets a " - Analítico" suffix, so a title "Fichas" becomes "Fichas - Analítico". The
     * other values come straight from the selectors, apart from the processing date.
     */
    public Map<String, Object> buildParametrosCsv(String titulo, RelatorioFichaSeletor selectors) throws ETLException {

        DadosProcessamentoRelatorioDTO processamentoRelatorioDTO = reportEtlDadosProcessamentoService.assertLockProcessamentoProducao();

        // Only the home and individual registration types add the team-link message; any other
        // type, or a null type, leaves MENSAGEM_VINCULACAO_EQUIPE absent from the map.
        boolean isRelatorioComVinculacaoDeEquipe = PainelFichasQuadroTypes.CADASTRO_DOMICILIAR.equals(selectors.getType()) ||
                PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL.equals(selectors.getType());

        Map<String, Object> parametros = new HashMap<>();
        parametros.put("ESTADO", selectors.getNomeEstado());
        parametros.put("TITULO", titulo + " - Analítico");
        parametros.put("MUNICIPIO", selectors.getNomeMunicipio());
        parametros.put("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());
        parametros.put("UNIDADE_SAUDE", selectors.getNomeUnidadeSaude());
        parametros.put("USUARIO", selectors.getNomeUsuario());
        if (isRelatorioComVinculacaoDeEquipe) {
            parametros.put("MENSAGEM_VINCULACAO_EQUIPE", "O resultado pode contemplar informações de equipes vinculadas.");
        }
        return parametros;
    }
}
