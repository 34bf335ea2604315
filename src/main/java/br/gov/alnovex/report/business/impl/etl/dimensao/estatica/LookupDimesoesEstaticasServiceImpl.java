/*
 * Serves paged, text-searched lookups of static dimension values by routing each request to the
 * dimension service that the caller's selector names. loadPage reads the selector's static
 * dimension, picks the matching injected service, and passes the search text, page index, page
 * length and the selector's filters to it unchanged. It returns that service's page as is, with no
 * merging, sorting or trimming here. The class keeps no per-call state of its own; the fields are
 * container-injected references, so a call depends only on the selector and arguments it receives.
 * Selector values that have no matching case produce null rather than a page.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoAleitamentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoCuidadorService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDesfechoVisitaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDoseImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoEstrategiaVacinacaoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoEtniaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFrequenciaAlimentacaoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoIdentidadeGeneroService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoModalidadeADService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoNacionalidadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoPaisService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoProcedenciaOrigemService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoRacaCorService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoRacionalidadeSaudeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSexoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSituacaoTranalhoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTempoMoradorRuaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAbastecimentoAguaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAcessoDomicilioService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtendimentoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtividadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoCondicaoPeso;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoConsultaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoDestinoLixoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoDomicilioService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoElegibilidadeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEnderecoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEscoamentoSanitarioService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEscolaridade;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoFichaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoGlicemia;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoImovelService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoLocalizacaoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoLogradouroService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoMaterialParedeService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrientacaoSexual;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemEnergiaEletricaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoParentesco;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoPosseTerraService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoRendaFamiliarService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSaidaCadastroService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoSituacaoMoradiaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoTratamentoAguaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTurnoService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.LookupDimesoesEstaticasService;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.bradebex.esus.sql.SQLContext;

import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Stateless session bean: the container may give any pooled instance to any caller. That works
 * here because loadPage reads only injected references and its own arguments and writes nothing
 * between calls.
 */
@Stateless
public class LookupDimesoesEstaticasServiceImpl implements LookupDimesoesEstaticasService {

	@Inject
	SQLContext sqlContext;

	/**
	 * Each service injected from here on is the target of one switch case in loadPage. Adding a
	 * new static dimension needs both a field here and a case below. Without the case, the new
	 * enum value falls through to default and callers get null.
	 */
	@Inject
	private DimensaoAleitamentoService dimensaoAleitamentoService;
	
	@Inject
	private DimensaoDesfechoVisitaService dimensaoDesfechoVisitaService;
	
	@Inject
	private DimensaoEtniaService dimensaoEtniaService;
	
	@Inject
	private DimensaoFaixaEtariaService dimensaoFaixaEtariaService;
	
	@Inject
	private DimensaoFrequenciaAlimentacaoService dimensaoFrequenciaAlimentacaoService;
	
	@Inject
	private DimensaoIdentidadeGeneroService dimensaoIdentidadeGeneroService;
	
	@Inject
	private DimensaoLocalAtendimentoService dimensaoLocalAtendimentoService;
	
	@Inject
	private DimensaoModalidadeADService dimensaoModalidadeADService;
	
	@Inject
	private DimensaoNacionalidadeService dimensaoNacionalidadeService;

	@Inject
	private DimensaoPaisService dimensaoPaisService;
	
	@Inject
	private DimensaoRacaCorService dimensaoRacaCorService;
	
	@Inject
	private DimensaoRacionalidadeSaudeService dimensaoRacionalidadeSaudeService;
	
	@Inject
	private DimensaoSexoService dimensaoSexoService;
	
	@Inject 
	private DimensaoSituacaoTranalhoService dimensaoSituacaoTranalhoService;
	
	@Inject
	private DimensaoTempoMoradorRuaService dimensaoTempoMoradorRuaService;
	
	@Inject
	private DimensaoTipoAbastecimentoAguaService dimensaoTipoAbastecimentoAguaService;
	
	@Inject
	private DimensaoTipoAcessoDomicilioService dimensaoTipoAcessoDomicilioService;
	
	@Inject
	private DimensaoTipoAtendimentoService dimensaoTipoAtendimentoService;
	
	@Inject
	private DimensaoTipoAtividadeService dimensaoTipoAtividadeService;
	
	/**
	 * Some dependencies, such as this one and the schooling, sexual orientation, kinship and
	 * glycemia types, are declared without the Service suffix. They are still called through the
	 * same four-argument loadPage as the others, so they are wired and dispatched in the same way.
	 */
	@Inject
	private DimensaoTipoCondicaoPeso dimensaoTipoCondicaoPeso;
	
	@Inject
	private DimensaoTipoConsultaService dimensaoTipoConsultaService;
	
	@Inject
	private DimensaoTipoDestinoLixoService dimensaoTipoDestinoLixoService;

	@Inject
	private DimensaoTipoDomicilioService dimensaoTipoDomicilioService;
	
	@Inject
	private DimensaoTipoEnderecoService dimensaoTipoEnderecoService;

	@Inject
	private DimensaoTipoEscoamentoSanitarioService dimensaoTipoEscoamentoSanitarioService;
	
	@Inject
	private DimensaoTipoEscolaridade dimensaoTipoEscolaridade;

	@Inject
	private DimensaoTipoFichaService dimensaoTipoFichaService;
	
	@Inject
	private DimensaoTipoImovelService dimensaoTipoImovelService;

	@Inject
	private DimensaoTipoLocalizacaoService dimensaoTipoLocalizacaoService;

	@Inject
	private DimensaoTipoLogradouroService dimensaoTipoLogradouroService;

	@Inject
	private DimensaoTipoMaterialParedeService dimensaoTipoMaterialParedeService;
	
	@Inject
	private DimensaoTipoOrigemEnergiaEletricaService dimensaoTipoOrigemEnergiaEletricaService;

	@Inject
	private DimensaoTipoOrientacaoSexual dimensaoTipoOrientacaoSexual;
	
	@Inject
	private DimensaoTipoParentesco dimensaoTipoParentesco;
	
	@Inject
	private DimensaoTipoPosseTerraService dimensaoTipoPosseTerraService;

	@Inject
	private DimensaoTipoRendaFamiliarService dimensaoTipoRendaFamiliarService;
	
	@Inject
	private DimensaoTipoSaidaCadastroService dimensaoTipoSaidaCadastroService;
	
	@Inject
	private DimensaoTipoSituacaoMoradiaService dimensaoTipoSituacaoMoradiaService;
	
	@Inject
	private DimensaoTipoTratamentoAguaService dimensaoTipoTratamentoAguaService;

	/**
	 * The origin and eligibility services are dispatched by cases placed after the TIPO_ block,
	 * not in alphabetical order with the other fields. When tracing a selector value, search the
	 * switch for the field rather than relying on order.
	 */
	@Inject	
	private DimensaoProcedenciaOrigemService dimensaoProcedenciaOrigemService;	

	@Inject	
	private DimensaoTipoElegibilidadeService dimensaoTipoElegibilidadeService;	

	@Inject
	private DimensaoCuidadorService dimensaoCuidadorService;
	
	@Inject
	private DimensaoTurnoService dimensaoTurnoService;
	
	/**
	 * The dose and vaccination strategy services answer the DOSE and ESTRATEGIA cases. Those enum
	 * names do not repeat the field names, so find the case by the field it calls.
	 */
	@Inject
	private DimensaoDoseImunobiologicoService dimensaoDoseImunobiologicoService;
	
	@Inject
	private DimensaoEstrategiaVacinacaoService dimensaoEstrategiaVacinacaoService;
	
	@Inject
	private DimensaoImunobiologicoService dimensaoImunobiologicoService;

	@Inject
	private DimensaoTipoGlicemia dimensaoTipoGlicemia;
	

	/**
	 * Returns one page of dimension entries that match query, as produced by the service chosen
	 * for the selector's static dimension. pageIndex and pageLength are passed on without checks,
	 * so the target service decides their valid ranges, whether indexing starts at zero, and what
	 * happens on an empty or null query. For example, a selector whose dimension is TURNO, with
	 * query "ma", page 0 and length 10, becomes dimensaoTurnoService.loadPage("ma", 0, 10,
	 * filters) with the selector's filters, and that service's page is returned.
	 */
	@Override
	public PageDTO<DimensaoSearchDto> loadPage(final String query, int pageIndex, int pageLength,
			DynamicSelectorDimenssaoEstatica dynamicSelector) {
		// Switching on the enum means a null from getStaticDimension() throws NullPointerException
		// before any case is checked. A null dynamicSelector fails at this same call, so callers
		// must supply both.
		switch (dynamicSelector.getStaticDimension()) {
		case ALEITAMENTO:
			// In each case, getFilters() is read only after the dimension is chosen, and the
			// filters go as they are to the single service that handles the request. Whatever the
			// filters may contain, and how a null or empty filter set is treated, is left to that
			// service.
			return dimensaoAleitamentoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case DESFECHO_VISITA:
			return dimensaoDesfechoVisitaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case ETNIA:
			return dimensaoEtniaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case FAIXA_ETARIA:
		    return dimensaoFaixaEtariaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case FREQUENCIA_ALIMENTACAO:
			return dimensaoFrequenciaAlimentacaoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case IDENTIDADE_GENERO:
			return dimensaoIdentidadeGeneroService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case LOCAL_ATENDIMENTO:
			return dimensaoLocalAtendimentoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case MODALIDADE_AD:
			return dimensaoModalidadeADService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());		
		case NACIONALIDADE:
			return dimensaoNacionalidadeService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case RACA_COR:
			return dimensaoRacaCorService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case RACIONALIDADE_SAUDE:
			return dimensaoRacionalidadeSaudeService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case SITUACAO_TRABALHO:
			return dimensaoSituacaoTranalhoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TEMPO_MORADOR_RUA:
			return dimensaoTempoMoradorRuaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ABASTECIMENTO_AGUA:
			return dimensaoTipoAbastecimentoAguaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ACESSO_DOMICILIO:
			return dimensaoTipoAcessoDomicilioService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ATENDIMENTO:
			// Each TIPO_ case follows the same pattern as the cases above it. The enum value picks
			// one field, and the four inputs go across unchanged.
			return dimensaoTipoAtendimentoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ATIVIDADE:
			return dimensaoTipoAtividadeService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_CONDICAO_PESO:
			return dimensaoTipoCondicaoPeso.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_CONSULTA:
			return dimensaoTipoConsultaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_DESTINO_LIXO:
			return dimensaoTipoDestinoLixoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());			
		case TIPO_DOMICILIO:
			return dimensaoTipoDomicilioService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ENDERECO:
			return dimensaoTipoEnderecoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ESCOAMENTO_SANITARIO:
			return dimensaoTipoEscoamentoSanitarioService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());			
		case TIPO_ESCOLARIDADE:
			return dimensaoTipoEscolaridade.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_IMOVEL:
			return dimensaoTipoImovelService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_LOCALIZACAO:
			return dimensaoTipoLocalizacaoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_MATERIAL_PAREDE:
			return dimensaoTipoMaterialParedeService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ORIGEM_ENERGIA_ELETRICA:
			return dimensaoTipoOrigemEnergiaEletricaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());					
		case TIPO_ORIENTACAO_SEXUAL:
			return dimensaoTipoOrientacaoSexual.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_PARENTESCO:
			return dimensaoTipoParentesco.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_POSSE_TERRA:
			return dimensaoTipoPosseTerraService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_RENDA_FAMILIAR:
			return dimensaoTipoRendaFamiliarService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_SAIDA_CADASTRO:
			return dimensaoTipoSaidaCadastroService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_SITUACAO_MORADIA:
			return dimensaoTipoSituacaoMoradiaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_TRATAMENTO_AGUA:
			return dimensaoTipoTratamentoAguaService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		// From here the cases no longer follow alphabetical order. New cases can go anywhere in
		// the switch, because Java enum switches match by value, not by position, and each case
		// returns at once.
		case PROCEDENCIA_ORIGEM:
			return dimensaoProcedenciaOrigemService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TIPO_ELEGIBILIDADE:
			return dimensaoTipoElegibilidadeService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case CUIDADOR:
			return dimensaoCuidadorService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case TURNO:
			return dimensaoTurnoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		// ESTRATEGIA is answered by the vaccination strategy service and DOSE by the
		// immunobiological dose service, matching the fields paired near the end of the
		// declarations.
		case ESTRATEGIA:
			return dimensaoEstrategiaVacinacaoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		case DOSE:
			return dimensaoDoseImunobiologicoService.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		// This is the last dimension with its own case; any selector value after this point in the
		// enum, or not listed above, reaches default.
		case TIPO_GLICEMIA:
			return dimensaoTipoGlicemia.loadPage(query, pageIndex, pageLength, dynamicSelector.getFilters());
		// Any static dimension without a case above returns null, not an empty page. Callers must
		// check for null before reading page contents, or they will fail with NullPointerException
		// when a selector names a dimension that is not routed here.
		default:
			return null;
		}
	}

}
