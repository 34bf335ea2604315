/*
 * Builds the CBO-group dimension from the fixed mapping in RelatorioGrupoCboMapping. Each CBO code
 * of each group gets its key from the CBO dimension service and one row linking the group
 * identifier to that key. Rows are queued on a ReportEtlContextImpl and written on flush, with
 * keys taken from the table's sequence through EtlSequenceManager. resetDimensao deletes every row
 * so normalize rebuilds the table, and loadPage returns one entry per group with an optional
 * accent-insensitive filter.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoGrupoCboService;
import br.gov.alnovex.report.business.impl.etl.RelatorioGrupoCboMapping;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.SQLQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@Stateless
public class DimensaoGrupoCboServiceImpl implements DimensaoGrupoCboService {

    @Inject
    SQLContext sqlContext;
    @Inject
    ReportEtlCachContext reportEtlCachContext;
    @Inject
    DimensaoCboService dimensaoCboService;
    @Inject
    private EtlSequenceManager etlSequenceManager;

    /**
     * Deletes every row with no exception kept, so the next normalize starts from an empty table.
     */
    public boolean resetDimensao() throws ETLException {
        sqlContext.delete(QTbDimGrupoCbo.tbDimGrupoCbo).execute();
        return true;
    }

    public boolean normalize() throws ETLException {
        // One context serves the whole loop and is also handed to the CBO service, so its inserts
        // and the group rows are flushed together.
        final ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

        for (final RelatorioGrupoCboMapping.GrupoCbo grupoCbo : RelatorioGrupoCboMapping.GrupoCbo.values()) {
            for (final String cbo : RelatorioGrupoCboMapping.getCboByGrupo(grupoCbo)) {

                // Gives the CBO dimension key for the code, inserting a CBO row if none exists.
                final Long coDimCbo = dimensaoCboService.lookupOrInsert(reportEtlContext, cbo);

                // A group–CBO pair already stored in the table is skipped, which lets normalize
                // run again without a reset.
                final boolean insertedCboInGrupo = sqlContext.newQuery().from(QTbDimGrupoCbo.tbDimGrupoCbo).where(
                        QTbDimGrupoCbo.tbDimGrupoCbo.nuGrupoCbo.eq(grupoCbo.getIdentificador().toString())
                                .and(QTbDimGrupoCbo.tbDimGrupoCbo.coDimCbo.eq(coDimCbo))).exists();

                if (insertedCboInGrupo) {
                    continue;
                }

                final br.gov.bradebex.esus.sql.util.Record record = new br.gov.bradebex.esus.sql.util.Record(QTbDimGrupoCbo.tbDimGrupoCbo);

                // The key is taken from the column's sequence before the row is queued with
                // insertBatch.
                record.set(QTbDimGrupoCbo.tbDimGrupoCbo.coSeqDimGrupoCbo, etlSequenceManager
                        .sequenceNextValue(TableColumnSequences.sequenceOfColumn(QTbDimGrupoCbo.tbDimGrupoCbo.coSeqDimGrupoCbo)));
                record.set(QTbDimGrupoCbo.tbDimGrupoCbo.nuGrupoCbo, grupoCbo.getIdentificador().toString());
                record.set(QTbDimGrupoCbo.tbDimGrupoCbo.dsGrupoCbo, grupoCbo.getDescricao());
                record.set(QTbDimGrupoCbo.tbDimGrupoCbo.coDimCbo, coDimCbo);
                // The filter column holds the description lowercased and with accents stripped, so
                // "Médico" is stored as "medico" for the like search in loadPage.
                record.set(QTbDimGrupoCbo.tbDimGrupoCbo.dsFiltro, StringUtils.stripAccents(grupoCbo.getDescricao().toLowerCase()));

                reportEtlContext.insertBatch(record);
            }
        }

        reportEtlContext.flush();
        return false;
    }

    public PageDTO<DimensaoSearchDto> loadPage(final String query, final int pageIndex, final int pageLength) {
        // The query string passed last reaches the command as its filter.
        final PageResult<DimensaoSearchDto> result = new SqlQueryCommandExecutor(sqlContext)
                .executeQueryPaging(new SimpleSqlDslQueryCommand<String, DimensaoSearchDto>() {

                    public Select<DimensaoSearchDto> select() {
                        final Select<DimensaoSearchDto> select = select(DimensaoSearchDto.class);

                        select.as(QTbDimGrupoCbo.tbDimGrupoCbo.dsGrupoCbo, MDimensaoSearchDto.meta.descricao);
                        select.as(QTbDimGrupoCbo.tbDimGrupoCbo.nuGrupoCbo, MDimensaoSearchDto.meta.nuIdentificador);

                        return select;
                    }

                    @Override
                    public void query(final SQLQuery sqlQuery) {
                        sqlQuery.from(QTbDimGrupoCbo.tbDimGrupoCbo);

                        // A blank or null filter adds no condition, so every group is listed.
                        if (StringUtils.isNotBlank(super.filter)) {
                            sqlQuery.where(QTbDimGrupoCbo.tbDimGrupoCbo.dsFiltro.like(QueryUtils.likeRemoveDiacritics(super.filter)));
                        }

                        // Grouping by description and identifier collapses the per-CBO rows into
                        // one entry per group; a group mapped to five CBOs yields a single entry.
                        sqlQuery.groupBy(QTbDimGrupoCbo.tbDimGrupoCbo.dsGrupoCbo);
                        sqlQuery.groupBy(QTbDimGrupoCbo.tbDimGrupoCbo.nuGrupoCbo);

                        sqlQuery.orderBy(QTbDimGrupoCbo.tbDimGrupoCbo.dsGrupoCbo.asc());
                    }
                }, new PageSpec(pageIndex, pageLength, null), query);

        // The page echoes the requested index and length together with the executor's content and
        // total.
        return new PageDTO<>(result.getContent(), pageIndex, pageLength, result.getTotal());
    }

}
