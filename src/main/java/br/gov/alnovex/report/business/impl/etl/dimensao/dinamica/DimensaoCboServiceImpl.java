/*
 * Keeps the CBO occupation dimension table in step with the CBO table, following the same reset,
 * normalize and lookup pattern as the other dynamic dimensions. normalize works in batches of at
 * most 100 pending rows. For each row it fetches the occupation name by code and builds an
 * accent-free lowercase search text. lookup and lookupOrInsert turn a code into the row key,
 * adding a code-only row on a miss. loadPage hands a configured selection, filter and order to
 * DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCbo;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.expr.CaseBuilder;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
@SuppressWarnings({ "rawtypes", "unchecked" })
public class DimensaoCboServiceImpl implements DimensaoCboService {

	@Inject
	SQLContext sqlContext;

	@Inject
	ReportEtlCachContext reportEtlCachContext;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;

	// Runs in its own transaction. It clears the status of every row except ID_DIM_NAO_INFORMADO,
	// so normalize picks them up again. Always returns true.
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
	    sqlContext.update(QTbDimCbo.tbDimCbo)
            .setNull(QTbDimCbo.tbDimCbo.stRegistroValido)
            .where(QTbDimCbo.tbDimCbo.coSeqDimCbo.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
            .execute();
		return true;
	}

	// Each call handles at most 100 pending rows and returns true. Every handled row is given a
	// VALIDO or INVALIDO status, so the next call reaches further rows, and a call returns false
	// once none are pending.
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {

        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(
        		sqlContext, 
        		reportEtlCachContext);

        createEmptyRecord(reportEtlContext);

		SQLQuery select = sqlContext.newQuery();

		List<Tuple> list = select
            .from(QTbDimCbo.tbDimCbo)
            .where(QTbDimCbo.tbDimCbo.stRegistroValido.isNull())
            .orderBy(QTbDimCbo.tbDimCbo.nuCbo.asc())
            .limit(100)
            .list(QTbDimCbo.tbDimCbo.coSeqDimCbo,
                  QTbDimCbo.tbDimCbo.nuCbo);

        if (list.isEmpty()) {
        	return false;
        }

        for (Tuple tuple : list) {

            Long idCbo = (Long) tuple.get(QTbDimCbo.tbDimCbo.coSeqDimCbo);
            String nuCbo = (String) tuple.get(QTbDimCbo.tbDimCbo.nuCbo);

            // Matches the code exactly against coCbo2002. Querydsl's uniqueResult gives null when
            // nothing matches and throws when more than one row matches.
            String noCbo = sqlContext
                .newQuery()
                .from(QTbCbo.tbCbo)
                .where(QTbCbo.tbCbo.coCbo2002.eq(nuCbo))
                .uniqueResult(QTbCbo.tbCbo.noCbo);

            Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;

            // An unmatched code is kept with a null name and INVALIDO status, and its search text
            // is the code alone.
            if (noCbo == null) {
                statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
            }

	    	Record record = new Record(QTbDimCbo.tbDimCbo);
			record.set(QTbDimCbo.tbDimCbo.coSeqDimCbo, idCbo);
			record.set(QTbDimCbo.tbDimCbo.nuCbo, nuCbo);
			record.set(QTbDimCbo.tbDimCbo.noCbo, noCbo);
			record.set(QTbDimCbo.tbDimCbo.stRegistroValido, statusRegistro);
			// For example, code "225125" with name "Médico Clínico" yields the search text "225125
			// medico clinico".
			record.set(QTbDimCbo.tbDimCbo.dsFiltro, nuCbo + (noCbo != null ? " " + StringUtils.stripAccents(noCbo.toLowerCase()) : ""));

			reportEtlContext.insertOrUpdate(record);
		}

		// The queued writes of the batch are pushed only after all its rows are processed.
		reportEtlContext.flush();

		return true;
	}

	// The new row holds only the trimmed code and gets no name, status or search text until
	// normalize rewrites it.
	private Long insertRecordTmp(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
        Record record = new Record(QTbDimCbo.tbDimCbo);
        record.set(QTbDimCbo.tbDimCbo.nuCbo, StringUtils.trim(codigo));
        
        return reportEtlContext.insertOrUpdate(record);
    }

    // Idempotent: the row with the fixed id ID_DIM_NAO_INFORMADO, code "-", status 1 and search
    // text "- nao informado" is inserted only when a lookup of "-" finds nothing.
    private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
        String codigo = "-";

        Long idCiap = lookup(reportEtlContext, codigo);
        if (idCiap == null) {
            Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
            final String value = "Não informado";

            Record record = new Record(QTbDimCbo.tbDimCbo);
            record.set(QTbDimCbo.tbDimCbo.coSeqDimCbo, id);
            record.set(QTbDimCbo.tbDimCbo.noCbo, value);
            record.set(QTbDimCbo.tbDimCbo.nuCbo, codigo);
            record.set(QTbDimCbo.tbDimCbo.stRegistroValido, Integer.valueOf(1));
            record.set(QTbDimCbo.tbDimCbo.dsFiltro, codigo + " " + StringUtils.stripAccents(value.toLowerCase()));

            reportEtlContext.insert(record);
            lookup(reportEtlContext, codigo);
            return id;
        } else {
            return idCiap;
        }
    }

    @Override
    public Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
        Long idCbo = lookup(reportEtlContext, codigo);
        if (idCbo != null) {
            return idCbo;
        }
        return insertRecordTmp(reportEtlContext, codigo);
    }

	// Builds a fresh ETL context for each call, so nothing it caches or queues is shared with a
	// caller's context.
	public Long lookup(String nuCbo) throws ETLException {
        ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(
                sqlContext, reportEtlCachContext);

		return lookup(reportEtlContext, nuCbo);
	}

	// A blank or null code resolves to the placeholder key. Any other code is trimmed and matched
	// with LIKE against nuCbo.
	public Long lookup(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
	    codigo = StringUtils.trimToNull(codigo);
	    if (codigo == null) {
	        return createEmptyRecord(reportEtlContext);
	    }
        SettingsLookupProcess settings = new SettingsLookupProcess()
            .table(QTbDimCbo.tbDimCbo)
            .result(QTbDimCbo.tbDimCbo.coSeqDimCbo)
            .collumnIdentifier(QTbDimCbo.tbDimCbo.nuCbo)
            .predicate(QTbDimCbo.tbDimCbo.nuCbo.like(codigo));
        return (Long) reportEtlContext.lookup(settings);
    }

	// Returns the key as id, the name as descricao and the code as nuIdentificador. The filters
	// restrict rows by nuCbo, and the free-text query is applied to dsFiltro. Rows are ordered by
	// name, with the placeholder sorting as "ZZZ", after every name that compares lower.
	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		Select<DimensaoSearchDto> select = new Select(DimensaoSearchDto.class);
        select.as(QTbDimCbo.tbDimCbo.coSeqDimCbo, MDimensaoSearchDto.meta.id);
        select.as(QTbDimCbo.tbDimCbo.noCbo, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimCbo.tbDimCbo.nuCbo, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<>();
        config.setSelection(select);
        config.setDimenssion(QTbDimCbo.tbDimCbo);
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimCbo.tbDimCbo.nuCbo);
        config.setColumnFilterQuery(QTbDimCbo.tbDimCbo.dsFiltro);
        // the "-" placeholder record is sorted last
        config.setOrderedBy(new CaseBuilder().when(QTbDimCbo.tbDimCbo.nuCbo.eq("-")).then("ZZZ")
            .otherwise(QTbDimCbo.tbDimCbo.noCbo).asc());

        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}
}
