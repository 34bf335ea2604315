/*
 * Maintains the pharmaceutical form dimension table for the report ETL. Lookups map a form code to
 * a dimension row id and add a code-only row when none matches. normalize rebuilds each row whose
 * status is null, using the name from the pharmaceutical form table. resetDimensao clears the
 * status of every row except the "Não informado" row, so calling it before normalize reprocesses
 * the table. Every write goes through a ReportEtlContext that normalize builds from the injected
 * contexts and flushes at the end.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFormaFarmaceutica.tbDimFormaFarmaceutica;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFormaFarmaceutica.tbFormaFarmaceutica;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoFormaFarmaceuticaService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.common.api.relatorios.DimensaoCiapSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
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
public class DimensaoFormaFarmaceuticaServiceImpl implements DimensaoFormaFarmaceuticaService {

	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;

	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
		// Excluding ID_DIM_NAO_INFORMADO keeps the "Não informado" row at status 1. Every other
		// row becomes pending for normalize.
		sqlContext.update(tbDimFormaFarmaceutica).where(tbDimFormaFarmaceutica.coSeqDimFormaFarmaceutica.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
			.setNull(tbDimFormaFarmaceutica.stRegistroValido).execute();
		return true;
	}

	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(this.sqlContext, this.reportEtlCachContext);
		// The "-" row must exist before the scan, and extractFormaFarmaceutica skips it.
		createEmptyRecord(reportEtlContext);

		// Pending rows are read in name order. Only the id and code are fetched, since the name is
		// rebuilt from the form table.
		SQLQuery select = sqlContext.newQuery()
				.from(tbDimFormaFarmaceutica)
				.where(tbDimFormaFarmaceutica.stRegistroValido.isNull())
				.orderBy(tbDimFormaFarmaceutica.noFormaFarmaceutica.asc());
		try(CloseableIterator<Tuple> iterator = select.iterate(
				tbDimFormaFarmaceutica.coSeqDimFormaFarmaceutica, 
				tbDimFormaFarmaceutica.coFormaFarmaceutica
			)){
			// Returns false when nothing is pending, so flush is never reached.
			if(iterator.hasNext() == false){
				return false;
			}

			while(iterator.hasNext()){
				Tuple tuple = iterator.next();
				extractFormaFarmaceutica(reportEtlContext, tuple);
			}
		}catch(Exception ex){
			// A non-numeric code makes Long.valueOf throw NumberFormatException inside the loop.
			// It arrives here and is rewrapped as ETLException.
			throw new ETLException(ex.getMessage(), ex);
		}
		reportEtlContext.flush();
		return true;
	}
	
	/**
	 * Rebuilds one pending row under its existing id and queues it with insertOrUpdate. The "-"
	 * row is left as it is.
	 */
	private void extractFormaFarmaceutica(ReportEtlContextImpl reportEtlContext, Tuple tuple) throws ETLException{
		Long id = tuple.get(tbDimFormaFarmaceutica.coSeqDimFormaFarmaceutica);
		String coFormaFarmaceutica = tuple.get(tbDimFormaFarmaceutica.coFormaFarmaceutica);
		if("-".equals(coFormaFarmaceutica) == false){
			// uniqueResult gives the name, or null when no form has that code. Long.valueOf drops
			// leading zeros, so "05" matches code 5.
			String descricao = 
							  sqlContext.newQuery()
								.from(tbFormaFarmaceutica)
								.where(tbFormaFarmaceutica.coFormaFarmaceutica.eq(Long.valueOf(coFormaFarmaceutica)))
								.uniqueResult(tbFormaFarmaceutica.noFormaFarmaceutica);
			
			Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
			Record record = new Record(tbDimFormaFarmaceutica);
			record.set(tbDimFormaFarmaceutica.coSeqDimFormaFarmaceutica, id);
			// isEmpty covers both a missing row and an empty name. Example: code "77" with no
			// match is saved as INVALIDO with "forma farmaceútica não encontrada".
			if(StringUtils.isEmpty(descricao)){
				descricao = "forma farmaceútica não encontrada";
				statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
			}
			// The original code is kept, so a later lookup of that code still finds this row.
			record.set(tbDimFormaFarmaceutica.coFormaFarmaceutica, coFormaFarmaceutica);
			record.set(tbDimFormaFarmaceutica.noFormaFarmaceutica, descricao);
			// descricao is never empty here. Its lowercased copy fills the filter column.
			record.set(tbDimFormaFarmaceutica.noFormaFarmaceuticaFiltro, descricao.toLowerCase());
			record.set(tbDimFormaFarmaceutica.stRegistroValido, statusRegistro);
			
			reportEtlContext.insertOrUpdate(record);
		}
	}
	
	/**
	 * Insere na tabela de dimensão um registro temporário contendo apenas o código
	 * 
	 * @param reportEtlContext
	 * @param coFormaFarmaceutica
	 * @return
	 * @throws ETLException
	 */
	private Long insertRecordTmp(ReportEtlContext reportEtlContext, String coFormaFarmaceutica) throws ETLException {
		Record record = new Record(tbDimFormaFarmaceutica);
		// The code is stored as passed, without trimming. The new row has no name or status, and
		// normalize fills them when the status is null.
		record.set(tbDimFormaFarmaceutica.coFormaFarmaceutica, coFormaFarmaceutica);
		return reportEtlContext.insertOrUpdate(record);
	}
	
	/**
	 * Cria o registro "Não informado" caso ainda não exista
	 * 
	 * @param reportEtlContext
	 * @return
	 * @throws ETLException
	 */
	private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
		String codigo = "-";
		// Looking up "-" does not come back here, because only a null code does.
		Long lookupId = lookup(reportEtlContext, codigo);
		if(lookupId == null){
			// The row takes the fixed id that resetDimensao excludes, rather than a generated one.
			Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
			String value = "Não informado";
			Record record = new Record(tbDimFormaFarmaceutica);
			record.set(tbDimFormaFarmaceutica.coSeqDimFormaFarmaceutica, id);
			record.set(tbDimFormaFarmaceutica.coFormaFarmaceutica, "-");
			record.set(tbDimFormaFarmaceutica.noFormaFarmaceutica, value);
			record.set(tbDimFormaFarmaceutica.stRegistroValido, 1);
			reportEtlContext.insert(record);

			lookup(reportEtlContext, codigo);
			return id;
		}
		return lookupId;
	}
	
	/**
	 * Only a null code is routed to the "Não informado" row. An empty or space-only code is looked
	 * up as it is and, if absent, inserted as a new row.
	 */
	@Override
	public Long lookupOrInsert(ReportEtlContext reportEtlContext, String coFormaFarmaceutica) throws ETLException{
		Long id = lookup(reportEtlContext, coFormaFarmaceutica);
		if(id != null){
			return id;
		}
		return insertRecordTmp(reportEtlContext, coFormaFarmaceutica);
	}
	
	public Long lookup(ReportEtlContext reportEtlContext, String coFormaFarmaceutica) throws ETLException{
		// The code is not trimmed, so " 5" and "5" are separate keys.
		if(coFormaFarmaceutica == null){
			return createEmptyRecord(reportEtlContext);
		}
		// Returns the sequence id of the row with this exact code, or null when no row has it.
		SettingsLookupProcess settings = new SettingsLookupProcess().table(tbDimFormaFarmaceutica)
				.result(tbDimFormaFarmaceutica.coSeqDimFormaFarmaceutica)
				.predicate(tbDimFormaFarmaceutica.coFormaFarmaceutica.eq(coFormaFarmaceutica));
		return (Long) reportEtlContext.lookup(settings);
	}

	/**
	 * Pages through the dimension and returns each row's id with its code, not its name, as the
	 * description. filtersIn, when not null or empty, restricts the rows by code. The ordering
	 * also uses the code and compares "-" as "ZZZ".
	 */
	public PageDTO<DimensaoSearchDto> loadPage(final DimensaoCiapSearchDTOSeletor seletor, int pageIndex, int pageLength) {
		PageResult<DimensaoSearchDto> result = new SqlQueryCommandExecutor(this.sqlContext).executeQueryPaging(
				new SimpleSqlDslQueryCommand<String, DimensaoSearchDto>() {
					
					public Select<DimensaoSearchDto> select() {
						Select<DimensaoSearchDto> select = select(DimensaoSearchDto.class);
						select.as(tbDimFormaFarmaceutica.coSeqDimFormaFarmaceutica, MDimensaoSearchDto.meta.id);
						select.as(tbDimFormaFarmaceutica.coFormaFarmaceutica, MDimensaoSearchDto.meta.descricao);						
						return select;
					}
					
					@Override
					public void query(SQLQuery sqlQuery) {
						sqlQuery.from(tbDimFormaFarmaceutica);
						
						Collection<String> filters = seletor.getFiltersIn();
						if(filters != null  && filters.isEmpty() == false){					
							sqlQuery.where(tbDimFormaFarmaceutica.coFormaFarmaceutica.in(filters));
						}
						// o registro "-" fica por último na ordenação
						sqlQuery.orderBy(new CaseBuilder().when(tbDimFormaFarmaceutica.coFormaFarmaceutica.eq("-")).then("ZZZ").otherwise(tbDimFormaFarmaceutica.coFormaFarmaceutica).asc());
					}
				}, new PageSpec(pageIndex, pageLength, null), seletor.getQuery());
		return new PageDTO<DimensaoSearchDto>(result.getContent(), pageIndex, pageLength, result.getTotal());
	}
}
