/*
 * Serves one page of distinct vaccine manufacturer names from the vaccination fact table,
 * optionally narrowed by a search text, for a dimension lookup. loadPage hands an anonymous query
 * command to SqlQueryCommandExecutor. The executor calls select() for the projection and
 * query(...) for the FROM, WHERE and GROUP BY clauses, then pages the rows and reports the total.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.infactdinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina.tbFatVacinacaoVacina;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.common.api.relatorios.DimensaoInFactSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoInFactSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.SQLQuery;
import com.performer.util.StringUtils;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoVacinacaoFabricanteServiceImpl {

    @Inject
    SQLContext sqlContext;

    /**
     * The anonymous command captures the query text, so it is final. The text is also passed to
     * the executor as the command's parameter.
     */
    public PageDTO<DimensaoInFactSearchDto> loadPage(final String query, int pageIndex, int pageLength) {
        PageResult<DimensaoInFactSearchDto> result = new SqlQueryCommandExecutor(sqlContext).executeQueryPaging(new SimpleSqlDslQueryCommand<String, DimensaoInFactSearchDto>() {

            @Override
            public Select<DimensaoInFactSearchDto> select() {
                Select<DimensaoInFactSearchDto> select = new Select<DimensaoInFactSearchDto>(DimensaoInFactSearchDto.class);
                // Each manufacturer name lands in the DTO's descricao property, the one field the
                // lookup fills.
                select.as(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.noFabricante, MDimensaoInFactSearchDto.meta.descricao);
                return select;
            }

            @Override
            public void query(SQLQuery sqlQuery) {
                sqlQuery.from(tbFatVacinacaoVacina);

                // A null, empty or whitespace-only query adds no filter, so every manufacturer
                // name is eligible.
                if(StringUtils.isNotBlank(query)) {
                    // The column is lowercased before it is matched with LIKE against the pattern
                    // that QueryUtils.likeRemoveDiacritics builds from the query.
                    sqlQuery.where(QTbFatVacinacaoVacina.tbFatVacinacaoVacina.noFabricante.toLowerCase().like(QueryUtils.likeRemoveDiacritics(query)));
                }

                // Grouping by the projected column collapses repeated rows into one row per
                // distinct name. For example, 500 doses from two manufacturers yield two rows.
                sqlQuery.groupBy(tbFatVacinacaoVacina.noFabricante);
            }
        }, new PageSpec(pageIndex, pageLength, null), query);

        // The page index and length echo the caller's arguments, and the total comes from the
        // executor's PageResult.
        return new PageDTO(result.getContent(), pageIndex, pageLength, result.getTotal());
    }

}
