/*
 * Offers only a lookup on tbDimTipoParticipacaoAtend, with no loadPage unlike the neighbouring
 * dimensions: it names the table, coSeqDimTpParticipAtend as result column and nuIdentificador as
 * identifier column in a Settings and delegates to the injected DimensaoEstaticaServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoParticipacaoAtend.tbDimTipoParticipacaoAtend;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoParticipacaoAtendimentoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoParticipacaoServiceImpl implements DimensaoTipoParticipacaoAtendimentoService {

	@Inject
	private DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;
	
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// Settings is built anew per call, so concurrent calls on the pooled bean share no
		// configuration; an ETLException from the delegate propagates unchanged.
		final Settings settings = new Settings();
		settings.setTable(tbDimTipoParticipacaoAtend);
		settings.setCollumnResult(tbDimTipoParticipacaoAtend.coSeqDimTpParticipAtend);
		settings.setCollumnIdentifier(tbDimTipoParticipacaoAtend.nuIdentificador);
		
		return this.dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

}
