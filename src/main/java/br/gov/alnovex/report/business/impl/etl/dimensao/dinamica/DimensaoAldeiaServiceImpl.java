/*
 * Maintains the tbDimAldeia dimension table. resetDimensao nulls stRegistroValido on every row
 * except the not-informed row, marking them for revalidation. normalize then rebuilds each row
 * with a null stRegistroValido from the matching tbAldeia row, running in its own transaction,
 * creating the not-informed row first if it is missing and flushing the context after all rows are
 * queued. lookupOrInsert lets other loads turn a tbAldeia code into a dimension key, inserting a
 * row holding only the identifier when none exists. loadPage builds a paged search over key,
 * identifier and description.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbAldeia.tbAldeia;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAldeia.tbDimAldeia;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoAldeiaService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPoloBaseService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.common.api.relatorios.DimensaoAldeiaSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoAldeiaSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.MDimensaoAldeiaSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Iterator;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoAldeiaServiceImpl implements DimensaoAldeiaService {

    @Inject
    private SQLContext sqlContext;

    @Inject
    private ReportEtlCachContext reportEtlCachContext;

    @Inject
    private DimensaoServiceImpl dimensaoServiceImpl;

    @Inject
    private DimensaoPoloBaseService dimensaoPoloBaseService;

    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException {
        // The ID_DIM_NAO_INFORMADO row is excluded, so the not-informed placeholder keeps its
        // valid state.
        sqlContext.update(tbDimAldeia)
                .setNull(tbDimAldeia.stRegistroValido)
                .where(
                        tbDimAldeia.coSeqDimAldeia.ne(ETLConstants.ID_DIM_NAO_INFORMADO)
                ).execute();

        return true;
    }

    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean normalize() throws ETLException {
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
        createEmptyRecord(reportEtlContext);
        // Left join on the identifier cast to a number, so dimension rows without a matching
        // tbAldeia row still appear, with null noAldeia and coPoloBase; rows are ordered by
        // identifier.
        List<Tuple> select = sqlContext.newQuery()
            .from(tbDimAldeia)
            .leftJoin(tbAldeia).on(tbAldeia.coAldeia.eq(tbDimAldeia.nuIdentificador.castToNum(Long.class)))
            .where(
                tbDimAldeia.stRegistroValido.isNull()
            )
            .orderBy(tbDimAldeia.nuIdentificador.asc())
            .list(
                new Expression[]{
                    tbDimAldeia.coSeqDimAldeia,
                    tbDimAldeia.nuIdentificador,
                    tbAldeia.noAldeia,
                    tbAldeia.coPoloBase
                }
            );

        Iterator<Tuple> iterator = select.iterator();
        // Returns false when no row is awaiting validation, skipping the loop and the flush.
        if (!iterator.hasNext())
            return false;

        while (iterator.hasNext())
            extractAldeia(reportEtlContext, iterator.next());

        reportEtlContext.flush();

        return true;
    }

    private void extractAldeia(ReportEtlContextImpl reportEtlContext, Tuple tuple) throws ETLException {
        Long id = tuple.get(tbDimAldeia.coSeqDimAldeia);
        String nuIdentificador = tuple.get(tbDimAldeia.nuIdentificador);
        String noAldeia = tuple.get(tbAldeia.noAldeia);
        Long coPoloBase = tuple.get(tbAldeia.coPoloBase);

        Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
        // A null name means no tbAldeia row matched; the row is kept but marked INVALIDO with a
        // readable description, e.g. identifier "123" gives "Aldeia não encontrada: 123".
        if(noAldeia == null){
            statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
            noAldeia = "Aldeia não encontrada: "+nuIdentificador;
        }

        Record record = new Record(tbDimAldeia);
        record.set(tbDimAldeia.coSeqDimAldeia, id);
        record.set(tbDimAldeia.nuIdentificador, nuIdentificador);
        record.set(tbDimAldeia.dsAldeia, noAldeia);
        // The polo base key is resolved through the polo base service, which receives null when no
        // tbAldeia row matched.
        record.set(tbDimAldeia.coDimPoloBase, dimensaoPoloBaseService.lookupOrInsert(reportEtlContext, coPoloBase));
        record.set(tbDimAldeia.stRegistroValido, statusRegistro);

        // The record carries the existing key, so it targets the same dimension row that was read.
        reportEtlContext.insertOrUpdate(record);
    }

    private Long insertRecordTmp(ReportEtlContext reportEtlContext, String nuIdentificador) throws ETLException {
        Record record = new Record(tbDimAldeia);
        record.set(tbDimAldeia.nuIdentificador, nuIdentificador);

        return reportEtlContext.insertOrUpdate(record);
    }

    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
        // The identifier "-" marks the not-informed row looked up and created below.
        final String codigo = "-";

        Long idAldeia = lookup(reportEtlContext, codigo);
        if (idAldeia == null) {
            // The placeholder gets the fixed ID_DIM_NAO_INFORMADO key, the same one resetDimensao
            // excludes.
            Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
            Record record = new Record(tbDimAldeia);
            record.set(tbDimAldeia.coSeqDimAldeia, id);
            record.set(tbDimAldeia.dsAldeia, "Não informado");
            record.set(tbDimAldeia.nuIdentificador, codigo);
            record.set(tbDimAldeia.stRegistroValido, 1);
            reportEtlContext.insert(record);
            lookup(reportEtlContext, codigo);

            return id;
        }

        return idAldeia;
    }

    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, Long coAldeia) throws ETLException {
        if (coAldeia == null)
            return null;

        // Codes are stored as decimal strings, e.g. 42 becomes "42", which the numeric cast in
        // normalize's join matches back to tbAldeia.
        String nuIdentificador = String.valueOf(coAldeia);
        Long lookupId = lookup(reportEtlContext, nuIdentificador);

        if (lookupId != null)
            return lookupId;

        // No row exists yet, so one is inserted with only the identifier set; its key is returned
        // to the caller.
        return insertRecordTmp(reportEtlContext, nuIdentificador);
    }

    public Long lookup(ReportEtlContext reportEtlContext, String nuIdentificador) throws ETLException {
        // Looks up through the context's lookup settings: the table, the key column to return, and
        // equality on the identifier; lookupOrInsert and createEmptyRecord treat a null result as
        // not found.
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimAldeia)
                .result(tbDimAldeia.coSeqDimAldeia)
                .predicate(tbDimAldeia.nuIdentificador.eq(nuIdentificador));

        return (Long) reportEtlContext.lookup(settings);
    }

    public PageDTO<DimensaoAldeiaSearchDTO> loadPage(DimensaoAldeiaSearchDTOSeletor seletor, int pageIndex, int pageLength) {
        Select<DimensaoAldeiaSearchDTO> select = new Select<>(DimensaoAldeiaSearchDTO.class);
        select.as(tbDimAldeia.coSeqDimAldeia, MDimensaoAldeiaSearchDTO.meta.id);
        select.as(tbDimAldeia.nuIdentificador,  MDimensaoAldeiaSearchDTO.meta.nuIdentificador);

        select.as(tbDimAldeia.dsAldeia, MDimensaoAldeiaSearchDTO.meta.descricao);

        SettingLoadPage<DimensaoAldeiaSearchDTO> config = new SettingLoadPage<DimensaoAldeiaSearchDTO>();
        config.setSelection(select);
        config.setDimenssion(tbDimAldeia);
        // The identifier is the column for in-filters and the description the column for query
        // text; results are sorted by description ascending.
        config.setColumnFilterIn(tbDimAldeia.nuIdentificador);
        config.setColumnFilterQuery(tbDimAldeia.dsAldeia);
        config.setOrderedBy(tbDimAldeia.dsAldeia.asc());

        return dimensaoServiceImpl.loadPage(seletor.getQuery(), pageIndex, pageLength, config);
    }
}
