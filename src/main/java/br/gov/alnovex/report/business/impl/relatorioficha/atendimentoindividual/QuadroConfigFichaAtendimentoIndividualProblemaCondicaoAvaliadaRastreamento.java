/*
 * Supplies the screening ("Rastreamento") panel of problems and conditions assessed in
 * individual-care records. getCiaps turns the RASTREAMENTO_PROBLEMA_CONDICAO_AVALIADO group of
 * CIAP enum entries into a list of code strings. loadData passes that list, the selectors and the
 * SQL context to FichaAtendimentoIndividualProblemaCondicaoQueryUtil, which produces the rows. The
 * SQL context is set only by the constructor, so loadData depends on the instance having been
 * built through it.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.sql.SQLContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaRastreamento extends
        QuadroConfigTemplateQuadroListReportDTO {

    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Problemas / Condições avaliadas - Rastreamento";
    }

    /**
     * Builds a new list on each call and removes no duplicates. For each enum entry, the MS code
     * is added first, but only when hasCodigoMsValido accepts it. The entry's own code is then
     * always added. An entry with a valid MS code therefore adds two strings, and one without adds
     * a single string.
     */
    public Collection<String> getCiaps() {
        List<String> codigos = new ArrayList<>();
        for (CiapDbEnum ciapDbEnum : CiapDbEnum.RASTREAMENTO_PROBLEMA_CONDICAO_AVALIADO) {
            if (ciapDbEnum.hasCodigoMsValido()) {
                codigos.add(ciapDbEnum.getCodigoMS());
            }
            codigos.add(ciapDbEnum.getCodigo());
        }
        return codigos;
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        return FichaAtendimentoIndividualProblemaCondicaoQueryUtil
                .loadFichaAtendimentoIndividualProblemasCondicoesCDSByCiapList(selectors, this.getCiaps(), this.sqlContext);
    }

    /**
     * The only place sqlContext is assigned, since the field carries no injection annotation.
     */
    public QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaRastreamento(final SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }

}
