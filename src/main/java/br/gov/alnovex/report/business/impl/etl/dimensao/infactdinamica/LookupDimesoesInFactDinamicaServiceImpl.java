/*
 * Routes a dimension lookup to the service for the dimension chosen by the selector's enum,
 * passing the search text and paging arguments through unchanged.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.infactdinamica;

import br.gov.alnovex.report.business.api.etl.dimensao.infactdinamica.LookupDimesoesInFactDinamicaService;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoInFactDinamica;
import br.gov.alnovex.report.common.api.relatorios.DimensaoInFactSearchDto;
import br.gov.bradebex.esus.sql.SQLContext;

import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class LookupDimesoesInFactDinamicaServiceImpl implements LookupDimesoesInFactDinamicaService {

    @Inject
    SQLContext sqlContext;
    @Inject
    DimensaoVacinacaoFabricanteServiceImpl dimensaoVacinacaoFabricanteServiceImpl;
    @Inject
    DimensaoVacinacaoLoteServiceImpl dimensaoVacinacaoLoteServiceImpl;

    @Override
    public PageDTO<DimensaoInFactSearchDto> loadPage(final String query, int pageIndex, int pageLength,
                                                     DynamicSelectorDimenssaoInFactDinamica dynamicSelector) {

        // Only VACINACAO_LOTE and VACINACAO_FABRICANTE are routed. A null selector, or a null enum
        // value, makes this switch throw NullPointerException.
        switch (dynamicSelector.getDimensaoInFactDinamicaEnum()) {
            case VACINACAO_LOTE:
                return dimensaoVacinacaoLoteServiceImpl.loadPage(query, pageIndex, pageLength);
            case VACINACAO_FABRICANTE:
                return dimensaoVacinacaoFabricanteServiceImpl.loadPage(query, pageIndex, pageLength);
        }

        // Any other enum constant reaches this line, so the caller gets null rather than an empty
        // page.
        return null;
    }

}
