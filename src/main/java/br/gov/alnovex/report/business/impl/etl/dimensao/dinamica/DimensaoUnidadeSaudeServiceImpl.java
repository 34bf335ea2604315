/*
 * Maintains the health-unit dimension table, keyed by CNES code, and serves paged searches over
 * it. ETL steps call lookupOrInsert to get a row id, creating a bare row holding only the CNES
 * when none exists. resetDimensao nulls the validity flag of every row except the not-informed
 * one. normalize then repeatedly takes up to 100 rows whose flag is null, fills name,
 * neighbourhood, validity and a search text from the source health-unit table, and writes them
 * back through a ReportEtlContextImpl. loadPage reads the dimension rows, joined to the
 * grouping-filter table, for search screens.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimMunicipio.tbDimMunicipio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude.tbDimUnidadeSaude;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbUnidadeSaude.tbUnidadeSaude;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoUnidadeSaudeService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.sql.EmptyTuple;
import br.gov.alnovex.report.common.api.relatorios.DimensaoUnidadeSaudeSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.DimensaoUnidadeSaudeSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoUnidadeSaudeSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoUnidadeSaudeServiceImpl implements DimensaoUnidadeSaudeService {

	@Inject SQLContext sqlContext;
	
	@Inject ReportEtlCachContext reportEtlCachContext;
	
	/**
	 * Runs in its own transaction. Nulling stRegistroValido puts each row back into the set
	 * normalize reads, so after a reset every row is rebuilt. The not-informed row keeps its flag.
	 * The method returns true whenever the update completes.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
		this.sqlContext.update(tbDimUnidadeSaude)
		.setNull(tbDimUnidadeSaude.stRegistroValido)
		.where(tbDimUnidadeSaude.coSeqDimUnidadeSaude.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
		.execute();
		return true;
	}

	/**
	 * Handles one batch per call in a new transaction and returns false only once no row with a
	 * null flag remains, so callers repeat it until it returns false.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
		
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		
		/* Criar entrada "nulo" para o campo */
		createEmptyRecord(reportEtlContext);
					
		// Each row written below gets a non-null flag, which takes it out of this null filter, so
		// the next call picks up the next 100 by CNES order.
		SQLQuery select = this.sqlContext.newQuery();
		List<Tuple> list = select.from(tbDimUnidadeSaude)
			.where(tbDimUnidadeSaude.stRegistroValido.isNull())
			.orderBy(tbDimUnidadeSaude.nuCnes.asc())
			.limit(100)
			.list(
					tbDimUnidadeSaude.coSeqDimUnidadeSaude,
					tbDimUnidadeSaude.nuCnes
			);
		if (list.isEmpty()) {
			return false;
		} else {
			for (Tuple tuple : list) {
				
				Long idUnidadeSaude = tuple.get(tbDimUnidadeSaude.coSeqDimUnidadeSaude);
				String nuCnes = tuple.get(tbDimUnidadeSaude.nuCnes);
				// The stored CNES is used directly as the LIKE pattern, with no wildcards added;
				// null comes back when no source unit matches.
				Tuple result = this.sqlContext.newQuery()
						.from(tbUnidadeSaude)
						.where(tbUnidadeSaude.nuCnes.like(nuCnes))
						.singleResult(
								tbUnidadeSaude.noUnidadeSaude,
								tbUnidadeSaude.noBairro);

				String noFantasia = null;
				Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
				// For an unknown CNES the row is still written, but marked invalid and given a
				// fixed name, so normalize does not pick it up again. EmptyTuple lets the
				// neighbourhood read below run the same way in both cases.
				if(result == null) {
					result = new EmptyTuple();
					statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
					noFantasia = "CNES NÃO ENCONTRADO";
				} else {
					noFantasia = result.get(tbUnidadeSaude.noUnidadeSaude);
				}
				String noBairro = result.get(tbUnidadeSaude.noBairro);
				
				Record record = new Record(tbDimUnidadeSaude);
				record.set(tbDimUnidadeSaude.coSeqDimUnidadeSaude, idUnidadeSaude);
				record.set(tbDimUnidadeSaude.nuCnes, nuCnes);
				record.set(tbDimUnidadeSaude.noUnidadeSaude, noFantasia);
				record.set(tbDimUnidadeSaude.noBairro, noBairro);
				record.set(tbDimUnidadeSaude.stRegistroValido, statusRegistro);
				// Search text is the CNES, plus a space and the lowercased, accent-stripped name
				// when a name exists. For example, "1234567" with "Posto São José" gives "1234567
				// posto sao jose". With a null source name it is just "1234567".
				record.set(tbDimUnidadeSaude.dsFiltro,  nuCnes + (noFantasia != null ? " " + StringUtils.stripAccents(noFantasia.toLowerCase()) : ""));
				reportEtlContext.insertOrUpdate(record);
			}
			// Called once after the loop, so the records of this batch are passed through the
			// context before the method returns true.
			reportEtlContext.flush();
			return true;
		}
	}
	
	/**
	 * Writes a row holding only the CNES and leaves name and validity unset, so the row waits for
	 * normalize to complete it.
	 */
	private Long insertRecordTmp(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
		Record record = new Record(tbDimUnidadeSaude);
		record.set(tbDimUnidadeSaude.nuCnes, codigo);
		return reportEtlContext.insertOrUpdate(record);
	}
	

	/**
	 * A blank code resolves through lookup to the not-informed row, so it never creates a new row.
	 * Any other code returns the existing id, or the id of a newly written bare row.
	 */
	@Override
	public Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
		Long idUnidadeSaude = lookup(reportEtlContext, codigo);
		if(idUnidadeSaude != null)
			return idUnidadeSaude;
		return insertRecordTmp(reportEtlContext, codigo);
	}
	
	/**
	 * Ensures a row with CNES "-" and the fixed id ID_DIM_NAO_INFORMADO exists, marked valid and
	 * named "Não informado". Because "-" survives trimToNull, the lookup here never re-enters this
	 * method.
	 */
	private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
		final String codigo = "-";
		Long idUnidadeSaude = lookup(reportEtlContext, codigo);
		if(idUnidadeSaude == null) {
			Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
			Record record = new Record(tbDimUnidadeSaude);
			record.set(tbDimUnidadeSaude.coSeqDimUnidadeSaude, id);
			record.set(tbDimUnidadeSaude.noUnidadeSaude, "Não informado");
			record.set(tbDimUnidadeSaude.nuCnes, codigo);
			record.set(tbDimUnidadeSaude.stRegistroValido, 1);
			reportEtlContext.insert(record);
			lookup(reportEtlContext, codigo);
			return id;
		}
		return idUnidadeSaude;
	}
	
	/**
	 * Builds a fresh context for each call, so no cache is shared between calls of this overload.
	 */
	public Long lookup(String codigo) throws ETLException {
		return lookup(new ReportEtlContextImpl(this.sqlContext, reportEtlCachContext), codigo);
	}
	
	/**
	 * Trims the code first, so " 1234567 " is looked up as "1234567". A null or all-blank code
	 * maps to the not-informed row, creating it if needed. Other codes are matched on nuCnes
	 * through the context; lookupOrInsert treats a null result as not found.
	 */
	public Long lookup(ReportEtlContext reportEtlContext, String codigo) throws ETLException {
		codigo = StringUtils.trimToNull(codigo);
		
		if(codigo == null) {
			return createEmptyRecord(reportEtlContext);
		}
		
		SettingsLookupProcess settings = new SettingsLookupProcess()
			  .table(tbDimUnidadeSaude)
			  .result(tbDimUnidadeSaude.coSeqDimUnidadeSaude)
			  .collumnIdentifier(tbDimUnidadeSaude.nuCnes)
			  .predicate(tbDimUnidadeSaude.nuCnes.like(codigo))
		;
		
		return (Long) reportEtlContext.lookup(settings);
	}

	/**
	 * Delegates paging to SqlQueryCommandExecutor, which runs the select and query below, then
	 * wraps its content and total in a PageDTO. Rows whose name is null are shown as "CNES NÃO
	 * ENCONTRADO".
	 */
	public PageDTO<DimensaoUnidadeSaudeSearchDTO> loadPage(
			final DimensaoUnidadeSaudeSearchDTOSeletor seletor, int pageIndex,
			int pageLength) {
		
		SqlQueryCommandExecutor queryExecutor = new SqlQueryCommandExecutor(sqlContext);
		PageResult<DimensaoUnidadeSaudeSearchDTO> result = queryExecutor.executeQueryPaging(new SimpleSqlDslQueryCommand<DimensaoUnidadeSaudeSearchDTOSeletor, DimensaoUnidadeSaudeSearchDTO>() {
			
			public Select<DimensaoUnidadeSaudeSearchDTO> select() {
				Select<DimensaoUnidadeSaudeSearchDTO> select = select(DimensaoUnidadeSaudeSearchDTO.class);
				select.as(tbDimUnidadeSaude.coSeqDimUnidadeSaude, MDimensaoUnidadeSaudeSearchDTO.meta.id);
				select.as(tbDimUnidadeSaude.noUnidadeSaude.coalesce(
						"CNES NÃO ENCONTRADO")
						.asString(),  MDimensaoUnidadeSaudeSearchDTO.meta.nome);
				select.as(tbDimUnidadeSaude.nuCnes, MDimensaoUnidadeSaudeSearchDTO.meta.cnes);
				return select;
			}
			
			@Override
			public void query(SQLQuery sqlQuery) {
				// The inner join lists only units that have at least one grouping-filter row; the
				// groupBy below collapses several such rows into one result per unit.
				sqlQuery.from(tbDimUnidadeSaude)
					.join(tbDimAgrupadorFiltro).on(tbDimUnidadeSaude.coSeqDimUnidadeSaude
							.eq(tbDimAgrupadorFiltro.coDimUnidadeSaude))
				;
				
				// A null or all-blank text is ignored. Otherwise it is matched against dsFiltro
				// after removing diacritics, which matches the accent-free text normalize stores.
				if(filter.getQuery() != null && !filter.getQuery().trim().isEmpty()) {
					sqlQuery.where(tbDimUnidadeSaude.dsFiltro.like(QueryUtils.likeRemoveDiacritics(filter.getQuery())));
				}
				
				if(filter.getCnes() != null) {
					sqlQuery.where(tbDimUnidadeSaude.nuCnes.like(filter.getCnes()));
				}
				
				if(filter.getIdDimensaoMunicipio() != null) {
					sqlQuery.where(tbDimAgrupadorFiltro.coDimMunicipio.eq(filter.getIdDimensaoMunicipio()));
				}

				// The municipality table is joined only when an IBGE code is given. Rows with no
				// municipality in the grouping-filter table still pass this condition.
				if(filter.getCodigoIbge() != null) {
					sqlQuery.leftJoin(tbDimMunicipio).on(tbDimMunicipio.coSeqDimMunicipio.eq(tbDimAgrupadorFiltro.coDimMunicipio));
					sqlQuery.where(
							tbDimMunicipio.coIbge.eq(filter.getCodigoIbge()).or(tbDimAgrupadorFiltro.coDimMunicipio.isNull())
					);
				}

				
				sqlQuery.orderBy(
						tbDimUnidadeSaude.noUnidadeSaude.asc(),
						tbDimUnidadeSaude.nuCnes.asc()
				);
				
				sqlQuery.groupBy(
						tbDimUnidadeSaude.coSeqDimUnidadeSaude,
						tbDimUnidadeSaude.noUnidadeSaude,
						tbDimUnidadeSaude.nuCnes
				);
				
			}
		}, new PageSpec(pageIndex, pageLength, null), seletor);
		
		return new PageDTO<DimensaoUnidadeSaudeSearchDTO>(result.getContent(), pageIndex, pageLength, result.getTotal());
		
	}
}
