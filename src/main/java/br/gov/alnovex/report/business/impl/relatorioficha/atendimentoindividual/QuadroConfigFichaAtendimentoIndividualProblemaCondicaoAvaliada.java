/*
 * Lists counts of problems and conditions assessed in individual-care fichas for the CIAP codes of
 * one fixed group. It hands the query to FichaAtendimentoIndividualProblemaCondicaoQueryUtil
 * together with the selectors, the code list and the SQL context.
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
public class QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliada extends QuadroConfigTemplateQuadroListReportDTO {

    private SQLContext        sqlContext;

    /**
     * Received through the constructor and only passed on to the query util.
     */
    public QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliada(final SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }

    @Override
    public String getTitle() {
        return "Problemas / Condições avaliadas";
    }

    /**
     * Each CIAP in the group adds its own code, preceded by its MS code when that code is valid. A
     * group of n entries therefore yields between n and 2n strings, in enum order.
     */
    public Collection<String> getCiaps() {
        final List<String> codigos = new ArrayList<String>();
        for (final CiapDbEnum ciapDbEnum : CiapDbEnum.PROBLEMA_CONDICAO_AVALIACAO) {
            if (ciapDbEnum.hasCodigoMsValido()) {
                codigos.add(ciapDbEnum.getCodigoMS());
            }
            codigos.add(ciapDbEnum.getCodigo());
        }
        return codigos;
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        return FichaAtendimentoIndividualProblemaCondicaoQueryUtil.loadFichaAtendimentoIndividualProblemasCondicoesCDSByCiapList(
                selectors, getCiaps(), this.sqlContext
        );

    }

}
