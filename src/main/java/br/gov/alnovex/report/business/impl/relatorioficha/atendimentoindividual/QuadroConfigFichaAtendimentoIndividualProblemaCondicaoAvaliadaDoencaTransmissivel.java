/*
 * Counts assessed problems and conditions in individual-care fichas, restricted to the
 * transmissible, infectious and parasitic disease CIAP group.
 * FichaAtendimentoIndividualProblemaCondicaoQueryUtil runs the query with the selectors, this code
 * list and the constructor-supplied SQL context.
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
public class QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaDoencaTransmissivel extends QuadroConfigTemplateQuadroListReportDTO {

	private SQLContext sqlContext;

	public QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaDoencaTransmissivel(final SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	@Override
	public String getTitle() {
		return "Problemas / Condições avaliadas - Doenças transmissíveis, infecciosas e parasitárias";
	}

	/**
	 * Builds the code list fresh on each call. Each entry of the group adds its MS code when valid
	 * and then its own code, so one entry can contribute one or two strings.
	 */
	public Collection<String> getCiaps() {
		final List<String> codigos = new ArrayList<String>();
		for (final CiapDbEnum ciapDbEnum : CiapDbEnum.DOENCAS_TRANSMISSIVEIS) {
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
