/*
 * Runs each dimension normalization as one page of a paginated ETL step. getNormalizes builds an
 * ordered list of NormalizeService instances, and pages exposes the index range 0 to size-1 with
 * step 1. process uses idMin as an index into a freshly built list and calls normalize until it
 * returns false. Because the list is rebuilt on every call, pages and process agree only while the
 * order and the agrupador filter's contribution stay the same between calls. When the professional
 * dimension's normalize returned true at least once, the validator helper's
 * refreshProfissionalCnsCpf is called.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoAgrupadorFiltro;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoAldeiaService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCatMatService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoDseiService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEquipeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEspecialidadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoFormaFarmaceuticaService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoGrupoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoGrupoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoInepService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoMunicipioService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPoloBaseService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPovoComunidadeTradicionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProfissionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUfService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.util.MinMaxPagination;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DimensaoNormalizeServiceImpl implements PaginationProcessor {

	@Inject private DimensaoCboService dimensaoCboService;
	@Inject private DimensaoEquipeService dimensaoEquipeService;
	@Inject private DimensaoMunicipioService dimensaoMunicipioService;
	@Inject private DimensaoProfissionalService dimensaoProfissionalService;
	@Inject private DimensaoUfService dimensaoUfService;
	@Inject private DimensaoUnidadeSaudeService dimensaoUnidadeSaudeService;
	@Inject private DimensaoCiapService dimensaoCiapService;
	@Inject private DimensaoCidService dimensaoCidService;
	@Inject private DimensaoProcedimentosService dimensaoProcedimentosService;
	@Inject private DimensaoAgrupadorFiltro dimensaoAgrupadorFiltro;
	@Inject private DimensaoGrupoCboService dimensaoGrupoCboService;
	@Inject private DimensaoImunobiologicoService dimensaoImunobioligoService;
	@Inject private DimensaoInepService dimensaoInepService;
	@Inject private DimensaoEspecialidadeService dimensaoEspecialidadeService;
	@Inject private DimensaoCatMatService dimensaoCatMatService;
	@Inject private DimensaoFormaFarmaceuticaService dimensaoFormaFarmaceuticaService;
	@Inject private DimensaoGrupoAtendimentoService dimensaoGrupoAtendimentoService;
	@Inject private DimensaoPovoComunidadeTradicionalService dimensaoPovoComunidadeTradicionalService;
	@Inject private DimensaoDseiService dseiService;
	@Inject private DimensaoPoloBaseService poloBaseService;
	@Inject private DimensaoAldeiaService aldeiaService;
	
	
	/**
	 * Used only after the professional dimension has normalized, in process.
	 */
	@Autowired
	CdsTransportDbValidatorHashHelper validatorHelper;
	
	/**
	 * A service's position in this list is its page index, so reordering or inserting an entry
	 * changes which service each page runs. The list has 20 fixed entries followed by whatever
	 * dimensaoAgrupadorFiltro returns, so its size depends on that call.
	 */
	public List<NormalizeService> getNormalizes(){
		
		List<NormalizeService> normalizes = new ArrayList<NormalizeService>();
		normalizes.add(dimensaoEquipeService);
		normalizes.add(dimensaoProfissionalService);
		normalizes.add(dimensaoGrupoCboService);
		normalizes.add(dimensaoCboService);
		normalizes.add(dimensaoUnidadeSaudeService);
		normalizes.add(dimensaoUfService);
		normalizes.add(dimensaoMunicipioService);
		normalizes.add(dimensaoProcedimentosService);
		normalizes.add(dimensaoCiapService);
		normalizes.add(dimensaoCidService);
		normalizes.add(dimensaoImunobioligoService);
		normalizes.add(dimensaoInepService);
		normalizes.add(dimensaoEspecialidadeService);
		normalizes.add(dimensaoCatMatService);
		normalizes.add(dimensaoFormaFarmaceuticaService);
		normalizes.add(dimensaoGrupoAtendimentoService);
		normalizes.add(dimensaoPovoComunidadeTradicionalService);
		normalizes.add(aldeiaService);
		normalizes.add(poloBaseService);
		normalizes.add(dseiService);
		
		normalizes.addAll(this.dimensaoAgrupadorFiltro.getNormalizes());
		
		return normalizes;
	}
	
	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
		
		// Example: 20 fixed services plus 3 from the agrupador filter give 23 entries, so max is
		// 22 and pages run from 0 to 22 with step 1, one service per page.
		Long max = this.getNormalizes().size() - 1L;
		return new MinMaxPagination(0L, max, 1);
	}

	@Override
	public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {
		
		// Only idMin is read; idMax is ignored and the page runs the single service at index
		// idMin.
		NormalizeService normalizeService = this.getNormalizes().get(idMin.intValue());
		// normalize is called repeatedly until it returns false. runned becomes true if any call
		// returned true, and stays false when the first call already returns false.
		boolean runned = false;
		while(normalizeService.normalize()) runned = true;
		
		// The refresh is skipped when the professional service's first normalize call returns
		// false. It is never triggered by any other service.
		if(normalizeService instanceof DimensaoProfissionalService && runned) {
			this.validatorHelper.refreshProfissionalCnsCpf();
		}
		
		// Returns true regardless of how many rounds ran; failures surface only as exceptions
		// thrown by the services.
		return true;
	}

}
