/*
 * Supplies the OCI requests panel for dental care forms. It delegates to
 * QuadroOCIDataLoaderService and passes the dental care form fact together with the selectors, so
 * the shared loader reads this form type's records.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigOCIDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.oci.QuadroOCIDataLoaderService;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigOCIReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * <strong>Solicitações de OCI - ODONTO</strong>
 * <p>
 * Imprimir uma tabela onde conste o código, o nome do procedimento e o total
 * quantidade de solicitação/aprazamento das ofertas a partir das fichas.
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoSolicitacoesOCI extends QuadroConfigTemplateQuadroConfigOCIReportDTO {

    @Inject
    private QuadroOCIDataLoaderService quadroOCIDataLoaderService;

    @Override
    public String getTitle() {
        return "Ofertas de Cuidados Integrados - OCI (código do SIGTAP)";
    }

    @Override
    public Collection<QuadroConfigOCIDTO> loadData(RelatorioFichaSeletor selectors) {

        // A new alias and virtual fact are built on each call. The service's result is returned
        // without change.
        SimplePath<Void> pathFato = Expressions.path(Void.class, "fato");
        VirtualFactFichaAtendimentoOdontologica vfFichas = new VirtualFactFichaAtendimentoOdontologica(pathFato);
        return quadroOCIDataLoaderService.loadData(selectors, vfFichas);
    }

}
