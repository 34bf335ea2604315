/*
 * Maintains the CIAP dimension table (tbDimCiap) for report ETL and serves paged searches over it.
 * resetDimensao nulls the validity flag on every row except the "not informed" row, and normalize
 * then rebuilds each row whose flag is null. The rebuild takes the description from tbCiap and
 * stores the name, the validity status and a lower-case, accent-stripped search text. Before that
 * scan, normalize makes sure the "-" row and every CiapDbEnum code exist. lookup and
 * lookupOrInsert turn a code into its surrogate key through a ReportEtlContext, inserting a bare
 * placeholder row that a later normalize completes. loadPage filters by free text and by
 * include/exclude code lists, and sorts the "-" row last.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCiap.tbCiap;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap.tbDimCiap;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCiapService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.common.api.relatorios.DimensaoCiapSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.expr.CaseBuilder;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Collection;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoCiapServiceImpl implements DimensaoCiapService {

	@Inject
	SQLContext sqlContext;

	/**
	 * Shared cache context handed to each ReportEtlContextImpl that normalize builds.
	 */
	@Inject
	ReportEtlCachContext reportEtlCachContext;

	/**
	 * Runs in its own transaction, so the reset is committed before normalize reads the null
	 * flags; it always returns true.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
		sqlContext.update(tbDimCiap)
				.where(tbDimCiap.coSeqDimCiap.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
				.setNull(tbDimCiap.stRegistroValido).execute();
		return true;
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
		// A new context per run, backed by the shared cache context; every write below goes
		// through it, and it is flushed once after the loop.
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		// These run before the select so that placeholder rows inserted here, which set only
		// nuCiap and leave the flag null, are picked up and completed in the same run.
		createEmptyRecord(reportEtlContext);
		loadCiapsDefault(reportEtlContext);

		// Rows with a null flag are either reset by resetDimensao or placeholders from
		// insertRecordTmp; ordering by code makes the processing order deterministic.
		SQLQuery select = sqlContext.newQuery().from(tbDimCiap).where(tbDimCiap.stRegistroValido.isNull())
				.orderBy(tbDimCiap.nuCiap.asc());

		try (CloseableIterator<Tuple> iterator = select.iterate(tbDimCiap.coSeqDimCiap, tbDimCiap.nuCiap)) {
			// Nothing to normalize: returns false without reaching the flush below.
			if (!iterator.hasNext()) {
				return false;
			}
			while (iterator.hasNext()) {
				Tuple tuple = iterator.next();
				final Long idCbo = tuple.get(tbDimCiap.coSeqDimCiap);
				final String nuCiap = tuple.get(tbDimCiap.nuCiap);
				// One tbCiap query per row; Querydsl's uniqueResult gives null when no row
				// matches, which marks the entry INVALIDO.
				final String descricao = sqlContext.newQuery().from(tbCiap)
						.where(tbCiap.coCiap.eq(nuCiap)).uniqueResult(tbCiap.dsCiap);
				Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
				if (descricao == null) {
					statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
				}
				Record record = new Record(tbDimCiap);
				record.set(tbDimCiap.coSeqDimCiap, idCbo);
				record.set(tbDimCiap.nuCiap, nuCiap);
				// With no description the name falls back to the code, e.g. "K99" becomes "K99 -
				// CIAP não encontrado".
				record.set(tbDimCiap.noCiap, descricao == null ? nuCiap + " - CIAP não encontrado" : descricao);
				record.set(tbDimCiap.stRegistroValido, statusRegistro);
				// Search text is a leading space, then the lower-case code, then a space and the
				// lower-case, accent-stripped description, e.g. code "A01" with description
				// "Febre" gives " a01 febre".
				record.set(tbDimCiap.dsFiltro, (nuCiap != null ? " "
						+ StringUtils.stripAccents(nuCiap.toLowerCase()) : "")
						+ (descricao != null ? " "
								+ StringUtils.stripAccents(descricao.toLowerCase()) : ""));
				reportEtlContext.insertOrUpdate(record);
			}
		} catch (Exception ex) {
			// Any failure, including from the cursor, is rethrown as ETLException after
			// try-with-resources has closed the iterator.
			throw new ETLException(ex.getMessage(), ex);
		}

		// Must stay after the loop so every insertOrUpdate made in it is flushed.
		reportEtlContext.flush();

		return true;

	}

	/**
	 * Adds a placeholder for each CiapDbEnum code not already in the dimension; existing codes are
	 * left as they are.
	 */
	private void loadCiapsDefault(ReportEtlContextImpl reportEtlContext) throws ETLException {
		for (CiapDbEnum ciapDbEnum : CiapDbEnum.values()) {
			lookupOrInsert(reportEtlContext, ciapDbEnum.getCodigo());
		}
	}

	/**
	 * Placeholder row holding only the trimmed code; the key comes from insertOrUpdate, and the
	 * name and flag are filled by normalize.
	 */
	private Long insertRecordTmp(final ReportEtlContext reportEtlContext, final String codigo) throws ETLException {
		Record record = new Record(tbDimCiap);
		record.set(tbDimCiap.nuCiap, StringUtils.trim(codigo));
		return reportEtlContext.insertOrUpdate(record);
	}

	/**
	 * Guarantees the "-" row with the fixed key ID_DIM_NAO_INFORMADO. Its flag is set to 1, so
	 * resetDimensao and the normalize scan leave it alone. lookup("-") does not loop back here,
	 * because "-" is not blank.
	 */
	private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
		final String codigo = "-";
		Long idCiap = lookup(reportEtlContext, codigo);
		if (idCiap == null) {
			Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
			String value = "Não informado";
			Record record = new Record(tbDimCiap);
			record.set(tbDimCiap.coSeqDimCiap, id);
			record.set(tbDimCiap.noCiap, value);
			record.set(tbDimCiap.nuCiap, codigo);
			// Produces the search text "- nao informado".
			record.set(tbDimCiap.dsFiltro, codigo + " " + StringUtils.stripAccents(value.toLowerCase()));
			record.set(tbDimCiap.stRegistroValido, 1);
			reportEtlContext.insert(record);
			// Result is not used; the method returns the fixed key.
			lookup(reportEtlContext, codigo);
			return id;
		} else {
			return idCiap;
		}
	}

	@Override
	public Long lookupOrInsert(final ReportEtlContext reportEtlContext, final String codigo) throws ETLException {
		Long idCbo = lookup(reportEtlContext, codigo);
		if (idCbo != null) {
			return idCbo;
		} else {
			return insertRecordTmp(reportEtlContext, codigo);
		}
	}

	/**
	 * The code is trimmed first, and null or whitespace-only input returns the "not informed" key
	 * instead of querying. Otherwise the context looks up coSeqDimCiap by nuCiap, and null means
	 * no match.
	 */
	public Long lookup(final ReportEtlContext reportEtlContext, String codigo) throws ETLException {
		codigo = StringUtils.trimToNull(codigo);
		if (codigo == null) {
			return createEmptyRecord(reportEtlContext);
		}
		final SettingsLookupProcess settings = new SettingsLookupProcess().table(tbDimCiap)
				.result(tbDimCiap.coSeqDimCiap).collumnIdentifier(tbDimCiap.nuCiap)
				.predicate(tbDimCiap.nuCiap.like(codigo));
		return (Long) reportEtlContext.lookup(settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(final DimensaoCiapSearchDTOSeletor seletor, int pageIndex, int pageLength) {

		// Paging runs through the SQL command executor with a PageSpec built from pageIndex and
		// pageLength; seletor.getQuery() is passed alongside.
		PageResult<DimensaoSearchDto> result = new SqlQueryCommandExecutor(sqlContext).executeQueryPaging(
				new SimpleSqlDslQueryCommand<String, DimensaoSearchDto>() {
					public Select<DimensaoSearchDto> select() {
						Select<DimensaoSearchDto> select = select(DimensaoSearchDto.class);
						select.as(tbDimCiap.coSeqDimCiap, MDimensaoSearchDto.meta.id);
						select.as(tbDimCiap.noCiap, MDimensaoSearchDto.meta.descricao);
						select.as(tbDimCiap.nuCiap, MDimensaoSearchDto.meta.nuIdentificador);
						return select;
					}

					@Override
					public void query(SQLQuery sqlQuery) {
						sqlQuery.from(tbDimCiap);

						// filter is the command's text filter; when it is not blank it is matched
						// against dsFiltro through QueryUtils.likeRemoveDiacritics.
						if (StringUtils.isNotBlank(filter)) {
							sqlQuery.where(tbDimCiap.dsFiltro.like(QueryUtils.likeRemoveDiacritics(filter)));
						}

						Collection<String> filters = seletor.getFiltersIn();
						// A null or empty include list means no restriction, not an empty result;
						// the exclude list below works the same way.
						if (filters != null && !filters.isEmpty()) {
							sqlQuery.where(tbDimCiap.nuCiap.in(filters));
						}

						filters = seletor.getFiltersNotIn();
						if (filters != null && !filters.isEmpty()) {
							sqlQuery.where(tbDimCiap.nuCiap.notIn(filters));
						}

						// the "not informed" record ("-") is sorted last
						sqlQuery.orderBy(new CaseBuilder().when(tbDimCiap.nuCiap.eq("-")).then("ZZZ")
								.otherwise(tbDimCiap.nuCiap).asc());
					}
				}, new PageSpec(pageIndex, pageLength, null), seletor.getQuery());

		// Total comes from the executor result, so callers can compute the page count.
		return new PageDTO<>(result.getContent(), pageIndex, pageLength, result.getTotal());
	}

}
