/*
 * Serves paged lookups of dimension values for a dynamic selector by dispatching on the selector's
 * dimension to one of the injected dimension services. For CID and CIAP it builds a search
 * selector holding the text query plus the include and exclude filters. For CBO, VIA_ADMINISTRACAO
 * and LOCAL_APLICACAO_VACINA it passes the query and a copy of the include filters straight
 * through. For IMUNOBIOLOGICO, PROCEDIMENTO and POVO_COMUNIDADE_TRADICIONAL the service returns a
 * page of its own DTO type, which is copied item by item into the common DimensaoSearchDto while
 * the page metadata is kept.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoImunobiologicoService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPovoComunidadeTradicionalService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoProcedimentosService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAplicacaoVacinaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoViaAdministracaoVacinaService;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.LookupDimesoesDinamicasService;
import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoDinamica;
import br.gov.alnovex.report.common.api.relatorios.DimensaoCiapSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoCidSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoImunobiologicoSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoPovoComunidadeTradicionalSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoProcedimentosSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoImunobiologicoSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoPovoComunidadeTradicionalSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoProcedimentoSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Stateless bean: each call builds its own selectors and result lists in locals, so nothing
 * carries over between calls except the injected services.
 */
@Stateless
public class LookupDimesoesDinamicasServiceImpl implements LookupDimesoesDinamicasService {

    @Inject
    SQLContext sqlContext;

    /**
     * One service per dimension; a single loadPage call uses at most one of them, chosen by the
     * selector's dimension.
     */
    @Inject private DimensaoCidService dimensaoCidService;
    @Inject private DimensaoCiapService dimensaoCiapService;
    @Inject private DimensaoCboService dimensaoCboService;
    @Inject private DimensaoProcedimentosService dimensaoProcedimentoService;
    @Inject private DimensaoImunobiologicoService dimensaoImunobiologicoService;
    @Inject private DimensaoPovoComunidadeTradicionalService dimensaoPovoComunidadeTradicionalService;
    @Inject private DimensaoViaAdministracaoVacinaService dimensaoViaAdministracaoVacinaService;
    @Inject private DimensaoLocalAplicacaoVacinaService dimensaoLocalAplicacaoVacinaService;

    /**
     * The dynamic selector and its dimension must be non-null. The query, page index and page
     * length are forwarded unchanged to the chosen service, so paging rules are whatever that
     * service applies.
     */
    @Override
    public PageDTO<DimensaoSearchDto> loadPage(final String query, int pageIndex, int pageLength, DynamicSelectorDimenssaoDinamica dynamicSelector) {
        // Switching on a null enum value throws NullPointerException. Every case returns directly,
        // so no case falls through into the next.
        switch (dynamicSelector.getDynamicDimension()) {
            case CID:
                // CID is the only case besides CIAP that forwards the exclude filters. The service
                // already returns DimensaoSearchDto items, so its page is returned as is.
                DimensaoCidSearchDTOSeletor seletor = new DimensaoCidSearchDTOSeletor();
                seletor.setQuery(query);
                seletor.setFiltersIn(dynamicSelector.getFiltersIn());
                seletor.setFiltersNotIn(dynamicSelector.getFiltersNotIn());
                return dimensaoCidService.loadPage(seletor, pageIndex, pageLength);
            case CIAP: {
                DimensaoCiapSearchDTOSeletor seletor1 = new DimensaoCiapSearchDTOSeletor();
                seletor1.setFiltersIn(dynamicSelector.getFiltersIn());
                seletor1.setFiltersNotIn(dynamicSelector.getFiltersNotIn());
                seletor1.setQuery(query);
                return dimensaoCiapService.loadPage(seletor1, pageIndex, pageLength);
            }
            case CBO:
                // The include filters are copied into a new ArrayList before the call.
                // getFiltersIn() must not be null here, because the ArrayList copy constructor
                // throws on null.
                return dimensaoCboService.loadPage(query, pageIndex, pageLength, new ArrayList<>(dynamicSelector.getFiltersIn()));
            case IMUNOBIOLOGICO: {
                // No exclude filters are set for this dimension, only the query and a copy of the
                // include filters.
                DimensaoImunobiologicoSearchDTOSeletor seletor1 = new DimensaoImunobiologicoSearchDTOSeletor();
                seletor1.setFiltersIn(new ArrayList<>(dynamicSelector.getFiltersIn()));
                seletor1.setQuery(query);

                PageDTO<DimensaoImunobiologicoSearchDTO> loadPageImuno = dimensaoImunobiologicoService.loadPage(seletor1, pageIndex, pageLength);
                ArrayList<DimensaoSearchDto> items = new ArrayList<>();
                // Builds the common DTO from id, nuIdentificador and descricao of each returned
                // item, keeping the service's order.
                for (DimensaoImunobiologicoSearchDTO searcDTo : loadPageImuno.items) {
                    DimensaoSearchDto dto = new DimensaoSearchDto();
                    dto.setId(searcDTo.getId());
                    dto.setNuIdentificador(searcDTo.getNuIdentificador());
                    String descricao = searcDTo.getDescricao();
                    dto.setDescricao(descricao == null ? searcDTo.getDescricao() : descricao);
                    items.add(dto);
                }
                // Index, length and total count come from the service's page rather than from
                // items.size(), so totalCount still reflects the full match count and not just
                // this page.
                return new PageDTO<>(items, loadPageImuno.pageIndex, loadPageImuno.pageLength, loadPageImuno.totalCount);
            }
            case PROCEDIMENTO: {
                DimensaoProcedimentosSearchDTOSeletor seletor1 = new DimensaoProcedimentosSearchDTOSeletor();
                seletor1.setFiltersIn(dynamicSelector.getFiltersIn());
                // Results for this dimension are requested in description order.
                seletor1.setOrderType(DimensaoProcedimentosSearchDTOSeletor.Order.DESCRICAO);
                seletor1.setQuery(query);
                PageDTO<DimensaoProcedimentoSearchDTO> loadPageProcedimento = dimensaoProcedimentoService.loadPage(seletor1, pageIndex, pageLength);
                ArrayList<DimensaoSearchDto> items = new ArrayList<>();
                for (DimensaoProcedimentoSearchDTO searcDTo : loadPageProcedimento.items) {
                    DimensaoSearchDto dto = new DimensaoSearchDto();
                    dto.setId(searcDTo.getId());
                    // The identifier shown to the caller is the procedure code from getCogigo, not
                    // a separate number.
                    dto.setNuIdentificador(searcDTo.getCogigo());
                    // The description is looked up in the RelatorioProcedimentosMapping singleton
                    // by the same code. The next line falls back to the DTO's own description only
                    // when the mapped description is null. For example, if the mapped entry has a
                    // null descricao, the database text is used instead.
                    String descricao = RelatorioProcedimentosMapping.getInstance().findByCodigo(searcDTo.getCogigo()).getDescricao();
                    dto.setDescricao(descricao == null ? searcDTo.getDescricao() : descricao);
                    items.add(dto);
                }
                return new PageDTO<>(items, loadPageProcedimento.pageIndex, loadPageProcedimento.pageLength, loadPageProcedimento.totalCount);
            }
            case POVO_COMUNIDADE_TRADICIONAL: {
                DimensaoPovoComunidadeTradicionalSearchDTOSeletor seletor1 = new DimensaoPovoComunidadeTradicionalSearchDTOSeletor();
                // Only the include filters and the query are set; the ordering and exclude filters
                // are left at the selector's defaults.
                seletor1.setFiltersIn(dynamicSelector.getFiltersIn());
                seletor1.setQuery(query);
                PageDTO<DimensaoPovoComunidadeTradicionalSearchDTO> loadPagePct = dimensaoPovoComunidadeTradicionalService.loadPage(seletor1, pageIndex, pageLength);
                ArrayList<DimensaoSearchDto> items = new ArrayList<>();
                // A straight field-by-field copy with no description lookup or fallback, unlike
                // the procedure case.
                for (DimensaoPovoComunidadeTradicionalSearchDTO searchDTO : loadPagePct.items) {
                    DimensaoSearchDto dto = new DimensaoSearchDto();
                    dto.setId(searchDTO.getId());
                    dto.setNuIdentificador(searchDTO.getNuIdentificador());
                    dto.setDescricao(searchDTO.getDescricao());
                    items.add(dto);
                }
                return new PageDTO<>(items, loadPagePct.pageIndex, loadPagePct.pageLength, loadPagePct.totalCount);
            }
            case VIA_ADMINISTRACAO:
                // Same shape as the CBO case: the query plus a fresh copy of the include filters,
                // and the service's page returned directly.
                return dimensaoViaAdministracaoVacinaService.loadPage(query, pageIndex, pageLength, new ArrayList<>(dynamicSelector.getFiltersIn()));
            case LOCAL_APLICACAO_VACINA:
                return dimensaoLocalAplicacaoVacinaService.loadPage(query, pageIndex, pageLength, new ArrayList<>(dynamicSelector.getFiltersIn()));
        }

        // Reached only when the dimension matches none of the cases above; callers then receive
        // null rather than an empty page.
        return null;
    }
}
