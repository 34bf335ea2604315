/*
 * Supplies the panel of Integrated Care Offers (OCI), identified by their SIGTAP codes, for
 * individual-care records. loadData only builds a virtual fact of individual-care records aliased
 * "fato" and hands it, with the selectors, to the injected QuadroOCIDataLoaderService. That
 * service then produces the QuadroConfigOCIDTO rows.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigOCIDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.oci.QuadroOCIDataLoaderService;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigOCIReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualSolicitacoesOCI extends QuadroConfigTemplateQuadroConfigOCIReportDTO {

    @Inject
    private QuadroOCIDataLoaderService quadroOCIDataLoaderService;

    @Override
    public String getTitle() {
        return "Ofertas de Cuidados Integrados - OCI (código do SIGTAP)";
    }

    @Override
    public Collection<QuadroConfigOCIDTO> loadData(RelatorioFichaSeletor selectors) {
        // A new path and virtual fact are created on each call, so no query state carries over
        // between calls.
        SimplePath<Void> pathFato = Expressions.path(Void.class, "fato");
        final VirtualFactFichaAtendimentoIndividual vfFichas = new VirtualFactFichaAtendimentoIndividual(pathFato);
        return this.quadroOCIDataLoaderService.loadData(selectors, vfFichas);
    }

}
