/*
 * Maintains the immunobiological dimension table for the report ETL. resetDimensao clears the
 * validity status of every row except the "not informed" one. normalize then revisits each row
 * whose status is null, fills its name, acronym and search text from the source vaccine table, and
 * marks it valid or invalid. lookupOrInsert resolves a vaccine code to a dimension key through the
 * ETL context, adding a row that holds only the code when none exists. loadPage serves paged
 * search results for the report filters.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimImunobiologico.tbDimImunobiologico;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbImunobiologico.tbImunobiologico;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoImunobiologicoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoImunobiologicoSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoImunobiologicoSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.MDimensaoImunobiologicoSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@Stateless
public class DimensaoImunobiologicoServiceImpl implements DimensaoImunobiologicoService {

    @Inject SQLContext sqlContext;
    @Inject ReportEtlCachContext reportEtlCachContext;
    @Inject DimensaoServiceImpl dimensaoServiceImpl;

    /**
     * Matches the code by its decimal string in nuIdentificador, so 42 becomes "42"; identifier
     * must not be null because toString is called on it. The key comes from the ETL context's
     * lookup, and a null result is what lookupOrInsert treats as a missing row.
     */
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException{
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimImunobiologico)
                .result(tbDimImunobiologico.coSeqDimImunobiologico)
                .collumnIdentifier(tbDimImunobiologico.nuIdentificador)
                .predicate(tbDimImunobiologico.nuIdentificador.like(identifier.toString()));
        return (Long) reportEtlContext.lookup(settings);
    }

    @Override
    public PageDTO<DimensaoImunobiologicoSearchDTO> loadPage(DimensaoImunobiologicoSearchDTOSeletor seletor, int pageIndex, int pageLength) {
        // Maps the key, name, acronym and code columns onto the search DTO fields; the shared
        // paging routine builds its query from this selection.
        Select<DimensaoImunobiologicoSearchDTO> select = new Select<DimensaoImunobiologicoSearchDTO>(DimensaoImunobiologicoSearchDTO.class);

        select.as(tbDimImunobiologico.coSeqDimImunobiologico, MDimensaoImunobiologicoSearchDTO.meta.id);
        select.as(tbDimImunobiologico.noImunobiologico, MDimensaoImunobiologicoSearchDTO.meta.descricao);
        select.as(tbDimImunobiologico.sgImunobiologico, MDimensaoImunobiologicoSearchDTO.meta.sigla);
        select.as(tbDimImunobiologico.nuIdentificador, MDimensaoImunobiologicoSearchDTO.meta.nuIdentificador);

        // Restricts results to the selector's code list through nuIdentificador, matches free text
        // against the lowercase, accent-free dsFiltro column that normalize fills, and sorts by
        // acronym.
        DimensaoServiceImpl.SettingLoadPage<DimensaoImunobiologicoSearchDTO> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoImunobiologicoSearchDTO>();
        config.setSelection(select);
        config.setDimenssion(tbDimImunobiologico);
        config.setListIn(seletor.getFiltersIn());
        config.setColumnFilterIn(tbDimImunobiologico.nuIdentificador);
        config.setColumnFilterQuery(tbDimImunobiologico.dsFiltro);
        config.setOrderedBy(tbDimImunobiologico.sgImunobiologico.asc());

        return dimensaoServiceImpl.loadPage(seletor.getQuery(), pageIndex, pageLength, config);
    }

    /**
     * A null status marks a row as pending for normalize. The "not informed" row is excluded so it
     * keeps its status. Always returns true.
     */
    public boolean resetDimensao() throws ETLException {
        sqlContext
            .update(tbDimImunobiologico)
            .setNull(tbDimImunobiologico.stRegistroValido)
            .where(tbDimImunobiologico.coSeqDimImunobiologico.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
            .execute()
            ;
        return true;
    }

    public boolean normalize() throws ETLException{
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
        // Reads only pending rows, in code order, fetching just the key and the code.
        SQLQuery select = sqlContext.newQuery()
                .from(tbDimImunobiologico)
                .where(tbDimImunobiologico.stRegistroValido.isNull())
                .orderBy(tbDimImunobiologico.nuIdentificador.asc());
        try(CloseableIterator<Tuple> iterator = select.iterate(
                tbDimImunobiologico.coSeqDimImunobiologico, tbDimImunobiologico.nuIdentificador);){
            // False tells the caller there was nothing to normalize.
            if(!iterator.hasNext()){
                return false;
            }
            while(iterator.hasNext()){
                Tuple tuple = iterator.next();
                Long idImuno = tuple.get(tbDimImunobiologico.coSeqDimImunobiologico);
                String nuImuno = tuple.get(tbDimImunobiologico.nuIdentificador);
                // The code is stored as text and parsed to a number to match coImunobiologico. A
                // non-numeric code throws, and like any failure inside this loop it is rethrown as
                // ETLException.
                Tuple imuno = sqlContext.newQuery()
                    .from(tbImunobiologico)
                    .where(tbImunobiologico.coImunobiologico.eq(Long.valueOf(nuImuno)))
                    .uniqueResult(tbImunobiologico.noImunobiologico, tbImunobiologico.sgImunobiologico)
                    ;
                // an identifier without a matching vaccine is stored as an invalid record
                String sigla = imuno != null ? imuno.get(tbImunobiologico.sgImunobiologico) : null;
                String descricao = imuno != null ? imuno.get(tbImunobiologico.noImunobiologico) : null;
                Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
                if(descricao == null){
                    statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
                }
                Record record = new Record(tbDimImunobiologico);
                record.set(tbDimImunobiologico.coSeqDimImunobiologico, idImuno);
                // An unmatched code gets a readable marker as its name: code "42" yields "42Vacina
                // não encontrada". Its acronym and search text are left empty.
                record.set(tbDimImunobiologico.noImunobiologico,
                        (descricao == null) ? nuImuno +"Vacina não encontrada" : descricao);
                record.set(tbDimImunobiologico.stRegistroValido, statusRegistro);
                record.set(tbDimImunobiologico.sgImunobiologico, sigla != null ? sigla : "");
                // Search text is the acronym followed by the name, both lowercased and stripped of
                // accents, joined without a separator: acronym "BCG" and name "Vacina BCG" give
                // "bcgvacina bcg".
                record.set(tbDimImunobiologico.dsFiltro,
                        (sigla != null ? StringUtils.stripAccents(sigla.toLowerCase()) : "")
                        +	 (descricao != null ? StringUtils.stripAccents(descricao.toLowerCase()) : ""));
                reportEtlContext.insertOrUpdate(record);
            }
        }catch(Exception ex){
            throw new ETLException(ex.getMessage(), ex);
        }
        // Flushes the context once every pending row has been handled; it is reached only when the
        // loop finished without error.
        reportEtlContext.flush();
        return true;
    }

    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        Long idImuno = lookup(reportEtlContext, identifier);
        if(idImuno != null){
            return idImuno;
        }
        return insertRecordTmp(reportEtlContext, identifier);
    }

    /**
     * Creates a row holding only the code, leaving name, acronym and status for normalize to fill.
     * Returns the key that insertOrUpdate reports.
     */
    private Long insertRecordTmp(ReportEtlContext reportEtlContext, Long codigo) throws ETLException{
        if(codigo == null)
            throw new ETLException("Value of the identifier can not be empty!");

        Record record = new Record(tbDimImunobiologico);
        record.set(tbDimImunobiologico.nuIdentificador, codigo.toString());
        return reportEtlContext.insertOrUpdate(record);
    }
}
