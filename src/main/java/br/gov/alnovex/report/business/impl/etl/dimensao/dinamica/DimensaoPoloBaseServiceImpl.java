/*
 * Normalizes the polo base dimension and maps polo base numbers to its ids, in the same way as the
 * other dynamic dimensions. normalize ensures the "not informed" row exists, then reads every
 * unflagged row in one query, left-joined to the polo base table by its identifier cast to a
 * number. Each row gets a description, a DSEI dimension id from the DSEI service and a validity
 * flag, and the batch is flushed at the end. loadPage hands selection, filter and order settings
 * to the shared DimensaoServiceImpl paging.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.alnovex.report.business.api.etl.ETLConstants.ID_DIM_NAO_INFORMADO;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimPoloBase.tbDimPoloBase;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbPoloBase.tbPoloBase;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoDseiService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPoloBaseService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoPoloBaseSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoPoloBaseSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.MDimensaoPoloBaseSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoPoloBaseServiceImpl implements DimensaoPoloBaseService {

    @Inject
    private SQLContext sqlContext;

    @Inject
    private ReportEtlCachContext reportEtlCachContext;

    @Inject
    private DimensaoServiceImpl dimensaoServiceImpl;

    @Inject
    private DimensaoDseiService dimensaoDseiService;

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException {

        // Every row but the placeholder is unflagged here so the next normalize reworks it; the
        // placeholder keeps its flag of 1.
        sqlContext
                .update(tbDimPoloBase)
                .setNull(tbDimPoloBase.stRegistroValido)
                .where(tbDimPoloBase.coSeqDimPoloBase.ne(ID_DIM_NAO_INFORMADO))
                .execute();

        return true;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean normalize() throws ETLException {

        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

        // Cria o registro que não foi informado
        createEmptyRecord(reportEtlContext);

        // Consulta todos os polos bases ainda não normalizados
        List<Tuple> results = sqlContext
                .newQuery()
                .from(tbDimPoloBase)
                .leftJoin(tbPoloBase).on(tbPoloBase.coPoloBase.eq(tbDimPoloBase.nuIdentificador.castToNum(Long.class)))
                .where(tbDimPoloBase.stRegistroValido.isNull())
                .orderBy(tbDimPoloBase.nuIdentificador.asc())
                .list(
                        tbDimPoloBase.coSeqDimPoloBase,
                        tbDimPoloBase.nuIdentificador,
                        tbPoloBase.noPoloBase,
                        tbPoloBase.coDsei);

        // False means nothing was left to normalize.
        Iterator<Tuple> iterator = results.iterator();
        if (iterator.hasNext() == false) {
            return false;
        }

        while (iterator.hasNext()) {
            extractPoloBase(reportEtlContext, iterator.next());
        }

        reportEtlContext.flush();

        return true;
    }

    /**
     * Builds the final record for one joined row and hands it to the context, which writes it at
     * the flush in normalize.
     */
    private void extractPoloBase(ReportEtlContextImpl reportEtlContext, Tuple tuple) throws ETLException {

        Long id = tuple.get(tbDimPoloBase.coSeqDimPoloBase);
        String nuIdentificador = tuple.get(tbDimPoloBase.nuIdentificador);
        String noPolo = tuple.get(tbPoloBase.noPoloBase);
        Long coDsei = tuple.get(tbPoloBase.coDsei);

        Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
        // With no matching polo base, the row is marked invalid and named from its identifier. For
        // example identifier "42" becomes "Polo base não encontrado: 42".
        if (noPolo == null) {
            statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
            noPolo = "Polo base não encontrado: " + nuIdentificador;
        }

        Record record = new Record(tbDimPoloBase);
        record.set(tbDimPoloBase.coSeqDimPoloBase, id);
        record.set(tbDimPoloBase.nuIdentificador, nuIdentificador);
        record.set(tbDimPoloBase.dsPoloBase, noPolo);
        // The DSEI code, which is null for unmatched rows, goes to the DSEI service, which returns
        // the dimension id stored here.
        record.set(tbDimPoloBase.coDimDsei, dimensaoDseiService.lookupOrInsert(reportEtlContext, coDsei));
        record.set(tbDimPoloBase.stRegistroValido, statusRegistro);

        reportEtlContext.insertOrUpdate(record);
    }

    /**
     * Only the identifier is set and the flag stays null, so the next normalize run fills this row
     * in. Unlike the municipality service, nothing is trimmed.
     */
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, String nuIdentificador) throws ETLException {

        Record record = new Record(tbDimPoloBase);
        record.set(tbDimPoloBase.nuIdentificador, nuIdentificador);

        return reportEtlContext.insertOrUpdate(record);
    }

    /**
     * Returns the id of the "-" row, inserting it with the fixed id ID_DIM_NAO_INFORMADO and flag
     * 1 when absent.
     */
    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {

        String codigo = "-";
        Long idPoloBase = lookup(reportEtlContext, codigo);

        if (idPoloBase == null) {
            Long id = ID_DIM_NAO_INFORMADO;

            Record record = new Record(tbDimPoloBase);
            record.set(tbDimPoloBase.coSeqDimPoloBase, id);
            record.set(tbDimPoloBase.dsPoloBase, "Não informado");
            record.set(tbDimPoloBase.nuIdentificador, codigo);
            record.set(tbDimPoloBase.stRegistroValido, 1);
            reportEtlContext.insert(record);

            lookup(reportEtlContext, codigo);

            return id;
        }

        return idPoloBase;
    }

    /**
     * A null code gives null rather than the placeholder id. Otherwise the number becomes its
     * decimal text, for example 42 becomes "42", which is then looked up or inserted.
     */
    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, Long coPoloBase) throws ETLException {

        if (coPoloBase == null) {
            return null;
        }

        String nuIdentificador = String.valueOf(coPoloBase);
        Long result = lookup(reportEtlContext, nuIdentificador);
        if (result != null) {
            return result;
        }

        return insertRecordTmp(reportEtlContext, nuIdentificador);
    }

    /**
     * Exact match on the identifier as given, with no trimming and no special case for blank
     * values.
     */
    @Override
    public Long lookup(ReportEtlContext reportEtlContext, String nuIdentificador) throws ETLException {

        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimPoloBase)
                .result(tbDimPoloBase.coSeqDimPoloBase)
                .predicate(tbDimPoloBase.nuIdentificador.eq(nuIdentificador));

        return (Long) reportEtlContext.lookup(settings);
    }

    /**
     * Lists id, identifier and description. The free text is matched against the description, the
     * optional list is matched against the identifier, and results are ordered by description.
     */
    @Override
    public PageDTO<DimensaoPoloBaseSearchDTO> loadPage(DimensaoPoloBaseSearchDTOSeletor seletor, int pageIndex, int pageLength) {

        Select<DimensaoPoloBaseSearchDTO> select = new Select<>(DimensaoPoloBaseSearchDTO.class);
        select.as(tbDimPoloBase.coSeqDimPoloBase, MDimensaoPoloBaseSearchDTO.meta.id);
        select.as(tbDimPoloBase.nuIdentificador, MDimensaoPoloBaseSearchDTO.meta.nuIdentificador);
        select.as(tbDimPoloBase.dsPoloBase, MDimensaoPoloBaseSearchDTO.meta.descricao);

        DimensaoServiceImpl.SettingLoadPage<DimensaoPoloBaseSearchDTO> config = new DimensaoServiceImpl.SettingLoadPage<>();
        config.setSelection(select);
        config.setDimenssion(tbDimPoloBase);
        // The selector's list is copied into a new ArrayList; a null list stays null.
        config.setListIn(seletor.getFiltersIn() != null ? new ArrayList<>(seletor.getFiltersIn()) : null);
        config.setColumnFilterIn(tbDimPoloBase.nuIdentificador);
        config.setColumnFilterQuery(tbDimPoloBase.dsPoloBase);
        config.setOrderedBy(tbDimPoloBase.dsPoloBase.asc());

        return dimensaoServiceImpl.loadPage(seletor.getQuery(), pageIndex, pageLength, config);
    }

}
