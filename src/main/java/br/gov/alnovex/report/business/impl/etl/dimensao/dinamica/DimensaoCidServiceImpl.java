/*
 * Maintains the CID10 dimension table (tbDimCid) for report ETL, following the same
 * reset-then-normalize cycle as the CIAP dimension. resetDimensao nulls the validity flag on all
 * rows but the "not informed" one. normalize then fills each flagged row from tbCid10: it stores
 * the name, the VALIDO or INVALIDO status, and a search text. lookup and lookupOrInsert map a code
 * to its key through a ReportEtlContext, adding a placeholder row for unknown codes, and no
 * default codes are preloaded. loadPage builds a SettingLoadPage and hands the paging to the
 * shared DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCid10.tbCid10;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid.tbDimCid;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCidService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.common.api.relatorios.DimensaoCidSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.expr.CaseBuilder;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoCidServiceImpl implements DimensaoCidService {

	@Inject
	SQLContext sqlContext;

	@Inject
	ReportEtlCachContext reportEtlCachContext;

	/**
	 * Generic paging helper that loadPage delegates to.
	 */
	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;

	/**
	 * Clears the flag so the next normalize reprocesses every row except ID_DIM_NAO_INFORMADO; it
	 * always returns true.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
		sqlContext.update(tbDimCid).setNull(tbDimCid.stRegistroValido)
				.where(tbDimCid.coSeqDimCid.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
				.execute();
		return true;
	}

	public boolean normalize() throws ETLException {
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		// Ensures the "-" row exists; its flag is 1, so the scan below skips it.
		createEmptyRecord(reportEtlContext);

		SQLQuery select = sqlContext.newQuery().from(tbDimCid).where(tbDimCid.stRegistroValido.isNull())
				.orderBy(tbDimCid.nuCid.asc());

		try (CloseableIterator<Tuple> iterator = select.iterate(tbDimCid.coSeqDimCid, tbDimCid.nuCid)) {
			// No rows with a null flag: returns false and skips the flush.
			if (!iterator.hasNext()) {
				return false;
			}
			while (iterator.hasNext()) {
				Tuple tuple = iterator.next();
				final Long idCid = tuple.get(tbDimCid.coSeqDimCid);
				final String nuCid = tuple.get(tbDimCid.nuCid);
				// uniqueResult yields null when no tbCid10 row has this code, and that null drives
				// the INVALIDO status and the fallback name.
				final String descricao = sqlContext.newQuery().from(tbCid10)
						.where(tbCid10.nuCid10.eq(nuCid)).uniqueResult(tbCid10.noCid10);
				Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
				if (descricao == null) {
					statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
				}
				Record record = new Record(tbDimCid);
				record.set(tbDimCid.coSeqDimCid, idCid);
				record.set(tbDimCid.noCid, descricao == null ? nuCid + "CID10 não encontrado" : descricao);
				record.set(tbDimCid.stRegistroValido, statusRegistro);
				// Code kept as stored, then the lower-case, accent-stripped name, e.g. "J11" with
				// "Gripe" gives "J11 gripe"; without a description only the code remains.
				record.set(tbDimCid.dsFiltro, nuCid + (descricao != null ? " "
						+ StringUtils.stripAccents(descricao.toLowerCase()) : ""));
				reportEtlContext.insertOrUpdate(record);
			}
		} catch (Exception ex) {
			// Any failure during the scan surfaces as ETLException after the iterator is closed.
			throw new ETLException(ex.getMessage(), ex);
		}

		// Flushes the context once, after all rows are written.
		reportEtlContext.flush();

		return true;

	}

	/**
	 * Inserts a row holding only the trimmed code; normalize later completes it because its flag
	 * is null.
	 */
	private Long insertRecordTmp(final ReportEtlContext reportEtlContext, final String codigo) throws ETLException {
		Record record = new Record(tbDimCid);
		record.set(tbDimCid.nuCid, StringUtils.trim(codigo));
		return reportEtlContext.insertOrUpdate(record);
	}

	@Override
	public Long lookupOrInsert(final ReportEtlContext reportEtlContext, final String codigo) throws ETLException {
		Long idCid = lookup(reportEtlContext, codigo);
		if (idCid != null) {
			return idCid;
		} else {
			return insertRecordTmp(reportEtlContext, codigo);
		}
	}

	/**
	 * Trims the code, and null or blank input returns the "not informed" key. Otherwise it asks
	 * the context for coSeqDimCid by nuCid, and null means the code is absent.
	 */
	public Long lookup(final ReportEtlContext reportEtlContext, String codigo) throws ETLException {
		codigo = StringUtils.trimToNull(codigo);
		if (codigo == null) {
			return createEmptyRecord(reportEtlContext);
		}
		final SettingsLookupProcess settings = new SettingsLookupProcess().table(tbDimCid)
				.result(tbDimCid.coSeqDimCid).collumnIdentifier(tbDimCid.nuCid)
				.predicate(tbDimCid.nuCid.like(codigo));
		return (Long) reportEtlContext.lookup(settings);
	}

	/**
	 * Creates the "-" row with the fixed key ID_DIM_NAO_INFORMADO and flag 1 when lookup does not
	 * find it. The inner lookup("-") does not come back here, since "-" is not blank.
	 */
	private Long createEmptyRecord(final ReportEtlContext reportEtlContext) throws ETLException {
		final String codigo = "-";
		Long idCiap = lookup(reportEtlContext, codigo);
		if (idCiap == null) {
			Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
			String value = "Não informado";
			Record record = new Record(tbDimCid);
			record.set(tbDimCid.coSeqDimCid, id);
			record.set(tbDimCid.noCid, value);
			// Produces the search text "- nao informado".
			record.set(tbDimCid.dsFiltro, codigo + " " + StringUtils.stripAccents(value.toLowerCase()));
			record.set(tbDimCid.nuCid, codigo);
			record.set(tbDimCid.stRegistroValido, 1);
			reportEtlContext.insert(record);
			lookup(reportEtlContext, codigo);
			return id;
		} else {
			return idCiap;
		}
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(final DimensaoCidSearchDTOSeletor seletor, int pageIndex,
			int pageLength) {
		Select<DimensaoSearchDto> select = new Select(DimensaoSearchDto.class);
		select.as(tbDimCid.coSeqDimCid, MDimensaoSearchDto.meta.id);
		select.as(tbDimCid.noCid, MDimensaoSearchDto.meta.descricao);
		select.as(tbDimCid.nuCid, MDimensaoSearchDto.meta.nuIdentificador);

		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<>();
		config.setSelection(select);
		config.setDimenssion(tbDimCid);
		// The include list is copied and null stays null; only this list and the text query are
		// passed to the helper.
		config.setListIn(seletor.getFiltersIn() != null ? new ArrayList<>(seletor.getFiltersIn()) : null);
		config.setColumnFilterIn(tbDimCid.nuCid);
		config.setColumnFilterQuery(tbDimCid.dsFiltro);
		// the "not informed" record ("-") is sorted last
		config.setOrderedBy(new CaseBuilder().when(tbDimCid.nuCid.eq("-")).then("ZZZ").otherwise(tbDimCid.nuCid)
				.asc());

		// The text query from the selector is passed separately and matched by the helper against
		// dsFiltro, the column set above.
		return dimensaoServiceImpl.loadPage(seletor.getQuery(), pageIndex, pageLength, config);
	}

}
