/*
 * Runs a paged text search over the immunobiological table. loadPage builds one SQL query from the
 * injected SQLContext, filters and orders it, and maps three columns into ImunobiologicoSearchDTO
 * through a Select. It then uses that same query both for the page rows and for the total count in
 * the returned PageDTO.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbImunobiologico.tbImunobiologico;

import br.gov.bradebex.esus.ImunobiologicoService;
import br.gov.bradebex.esus.filter.seletor.imunobiologico.ImunobiologicoSearchDTOSeletor;
import br.gov.bradebex.esus.imunobiologico.ImunobiologicoSearchDTO;
import br.gov.bradebex.esus.imunobiologico.MImunobiologicoSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.SQLQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Implementação default da busca de imunobiológicos
 */
@Stateless
public class ImunobiologicoServiceImpl implements ImunobiologicoService {

    private SQLContext sqlContext;

    @Inject
    public ImunobiologicoServiceImpl(SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }

    /**
     * Busca uma página de imunobiológicos cujo filtro contém o texto do seletor.
     *
     * @param seletor seletor com as informações passadas pela tela HTML.
     * @return página de opções de imunobiológicos para ser mostrada na tela.
     */
    public PageDTO<ImunobiologicoSearchDTO> loadPage(ImunobiologicoSearchDTOSeletor seletor, int pageIndex, int pageLength) {

        SQLQuery query = sqlContext.newQuery();
        query.from(tbImunobiologico);
        // The selector text is lowercased and matched as a substring of the filter column. A null
        // text throws NullPointerException at toLowerCase.
        query.where(tbImunobiologico.noFiltroImunobiologico.contains(seletor.getQuery().toLowerCase()));

        Select<ImunobiologicoSearchDTO> select = new Select<>(ImunobiologicoSearchDTO.class);
        select.as(tbImunobiologico.coImunobiologico, MImunobiologicoSearchDTO.meta.id);
        // The shown name joins the two columns, so sigla X with name Y gives "X - Y".
        select.as(tbImunobiologico.sgImunobiologico.concat(" - ").concat(tbImunobiologico.noImunobiologico), MImunobiologicoSearchDTO.meta.nome);
        select.as(tbImunobiologico.sgImunobiologico, MImunobiologicoSearchDTO.meta.identificador);

        // Ordering by the same column the filter searches keeps the row order fixed from one page
        // request to the next.
        query.orderBy(tbImunobiologico.noFiltroImunobiologico.asc());

        query.limit(pageLength);
        // Widening pageIndex to long keeps the product out of int overflow, and pageIndex 2 with
        // pageLength 10 skips 20 rows. A negative pageIndex is read as unsigned, so -1 becomes
        // 4294967295.
        query.offset(Integer.toUnsignedLong(pageIndex) * pageLength);

        return new PageDTO<>(query.list(select), pageIndex, pageLength, query.count());
    }
}
