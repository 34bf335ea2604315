/*
 * Maintains the specialty dimension table for the report ETL. Lookups map a raw specialty code to
 * a dimension row id and add a code-only row when none matches. normalize then rebuilds each row
 * whose status is null from the SISREG specialty table. resetDimensao clears the status of every
 * row except the "Não informado" row, so calling it before normalize reprocesses the whole table.
 * The code "-" is reserved for that row, which has the fixed id ETLConstants.ID_DIM_NAO_INFORMADO.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEspecialidade.tbDimEspecialidade;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEspecialidadeSisreg.tbEspecialidadeSisreg;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoEspecialidadeService;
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
public class DimensaoEspecialidadeServiceImpl implements DimensaoEspecialidadeService {

	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;

	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
		// Setting the status to null marks rows as pending for normalize. The "Não informado" row
		// is excluded, so it keeps status 1.
		sqlContext.update(tbDimEspecialidade).where(tbDimEspecialidade.coSeqDimEspecialidade.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
			.setNull(tbDimEspecialidade.stRegistroValido).execute();
		return true;
	}
	
	@Transactional(propagation=Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(this.sqlContext, this.reportEtlCachContext);
		createEmptyRecord(reportEtlContext);
		
		// Only rows with a null status are read, such as those cleared by resetDimensao, ordered
		// by code.
		SQLQuery select = sqlContext.newQuery()
							.from(tbDimEspecialidade)
							.where(tbDimEspecialidade.stRegistroValido.isNull())
							.orderBy(tbDimEspecialidade.coEspecialidade.asc());
		try(CloseableIterator<Tuple> iterator = select.iterate(tbDimEspecialidade.coSeqDimEspecialidade, tbDimEspecialidade.dsEspecialidade, tbDimEspecialidade.coEspecialidade)){
			// With nothing pending the method returns false at once, before flush is reached. The
			// try-with-resources still closes the iterator.
			if(iterator.hasNext() == false){
				return false;
			}
			
			while (iterator.hasNext()) {
				Tuple tuple = iterator.next();
				extractTuple(tuple, reportEtlContext);
			}
		}catch(Exception ex){
			// A failure inside the loop is rewrapped as ETLException with the same message,
			// including the NumberFormatException that extractTuple raises for a non-numeric code.
			throw new ETLException(ex.getMessage(), ex);
		}
		reportEtlContext.flush();
		return true;
	}
	
	/**
	 * Rebuilds one pending row under its existing id and queues it with insertOrUpdate. The "-"
	 * row is skipped and left untouched.
	 */
	private void extractTuple(Tuple tuple, ReportEtlContextImpl reportEtlContext) throws ETLException {
		Long idEspecialidade = tuple.get(tbDimEspecialidade.coSeqDimEspecialidade);
		String coEspecialidade = tuple.get(tbDimEspecialidade.coEspecialidade);
		if("-".equals(coEspecialidade) == false){
			// Long.valueOf needs a numeric code, so "A1" throws. uniqueResult gives null when no
			// SISREG row has that code.
			Tuple tupleEspecialidade = sqlContext.newQuery()
											.from(tbEspecialidadeSisreg)
											.where(tbEspecialidadeSisreg.coEspecialidadeSisreg.eq(Long.valueOf(coEspecialidade)))
											.uniqueResult(tbEspecialidadeSisreg.dsEspecialidadeSisreg, tbEspecialidadeSisreg.coEspecialidadeSisreg);

			String descricao = tupleEspecialidade != null ? tupleEspecialidade.get(tbEspecialidadeSisreg.dsEspecialidadeSisreg) : null;
			Long coEspecialidadeSisreg = tupleEspecialidade != null ? tupleEspecialidade.get(tbEspecialidadeSisreg.coEspecialidadeSisreg) : null;
			
			Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
			// Example: code "999" with no SISREG match is saved with status INVALIDO and the text
			// "Especialidade não encontrado", and it keeps the code "999".
			if(descricao == null) {
				statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
				descricao = "Especialidade não encontrado";
			}

			Record record = new Record(tbDimEspecialidade);
			record.set(tbDimEspecialidade.coSeqDimEspecialidade, idEspecialidade);
			// When a match is found, the SISREG number is written back as text, so "007" matched
			// to code 7 is stored as "7". Otherwise the raw code is kept.
			record.set(tbDimEspecialidade.coEspecialidade, coEspecialidadeSisreg != null ? coEspecialidadeSisreg.toString() : coEspecialidade);
			record.set(tbDimEspecialidade.dsEspecialidade, descricao);
			// descricao is never null here. Its lowercased copy fills the filter column.
			record.set(tbDimEspecialidade.dsEspecialidadeFiltro, descricao.toLowerCase());
			record.set(tbDimEspecialidade.stRegistroValido, statusRegistro);
			reportEtlContext.insertOrUpdate(record);
		}
	}

	/**
	 * Insere na tabela de dimensão um registro temporário contendo apenas o código
	 * 
	 * @param reportEtlContext
	 * @param descricao
	 * @return
	 * @throws ETLException
	 */
	private Long insertRecordTmp(ReportEtlContext reportEtlContext, String descricao) throws ETLException {
		Record record = new Record(tbDimEspecialidade);
		// Only the trimmed code is set. The new row has no description or status, and normalize
		// fills them later when the status is null.
		record.set(tbDimEspecialidade.coEspecialidade, StringUtils.trim(descricao));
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
		// Looking up "-" never comes back here, because "-" is not blank.
		Long lookupId = lookup(reportEtlContext, codigo);
		if(lookupId == null){
			Long id = ETLConstants.ID_DIM_NAO_INFORMADO;
			String value = "Não informado";
			Record record = new Record(tbDimEspecialidade);
			record.set(tbDimEspecialidade.coSeqDimEspecialidade, id);
			record.set(tbDimEspecialidade.dsEspecialidade, value);
			record.set(tbDimEspecialidade.coEspecialidade, codigo);
			record.set(tbDimEspecialidade.stRegistroValido, 1);
			reportEtlContext.insert(record);

			lookup(reportEtlContext, codigo);
			return id;
		}
		return lookupId;
	}
	
	/**
	 * A null or blank code never reaches insertRecordTmp, because lookup returns the "Não
	 * informado" id for it. Only non-blank codes with no row get a new row.
	 */
	@Override
	public Long lookupOrInsert(ReportEtlContext reportEtlContext, String coEspecialidade) throws ETLException{
		Long id = lookup(reportEtlContext, coEspecialidade);
		if(id != null){
			return id;
		}
		return insertRecordTmp(reportEtlContext, coEspecialidade);
	}
	
	public Long lookup(ReportEtlContext reportEtlContext, String coEspecialidade) throws ETLException{
		// Trimming makes " 12 " and "12" the same key. Null, empty and all-space codes map to the
		// "Não informado" row, which is created if it is absent.
		coEspecialidade = StringUtils.trimToNull(coEspecialidade);
		if(coEspecialidade == null){
			return createEmptyRecord(reportEtlContext);
		}
		// Returns the sequence id of the row with exactly this code, or null when no row has it.
		SettingsLookupProcess settings = new SettingsLookupProcess().table(tbDimEspecialidade)
				.result(tbDimEspecialidade.coSeqDimEspecialidade)
				.collumnIdentifier(tbDimEspecialidade.coEspecialidade).predicate(tbDimEspecialidade.coEspecialidade.eq(coEspecialidade));
		return (Long) reportEtlContext.lookup(settings);
	}
	
	
	/**
	 * Returns one page of id/description pairs. The page content and total come from
	 * SqlQueryCommandExecutor, and pageIndex and pageLength are passed back unchanged.
	 */
	public PageDTO<DimensaoSearchDto> loadPage(final DimensaoCiapSearchDTOSeletor seletor, int pageIndex,
			int pageLength) {
		PageResult<DimensaoSearchDto> result = new SqlQueryCommandExecutor(this.sqlContext).executeQueryPaging(
				new SimpleSqlDslQueryCommand<String, DimensaoSearchDto>() {
					
					public Select<DimensaoSearchDto> select() {
						Select<DimensaoSearchDto> select = select(DimensaoSearchDto.class);
						select.as(tbDimEspecialidade.coSeqDimEspecialidade, MDimensaoSearchDto.meta.id);
						select.as(tbDimEspecialidade.dsEspecialidade, MDimensaoSearchDto.meta.descricao);						
						return select;
					}
					
					@Override
					public void query(SQLQuery sqlQuery) {
						sqlQuery.from(tbDimEspecialidade);
						
						// A null or empty filtersIn applies no filter. Filtering and ordering both
						// use the description column, and in the ordering a description equal to
						// "-" is compared as "ZZZ".
						Collection<String> filters = seletor.getFiltersIn();
						if(filters != null  && filters.isEmpty() == false){					
							sqlQuery.where(tbDimEspecialidade.dsEspecialidade.in(filters));
						}
						// o registro "-" fica por último na ordenação
						sqlQuery.orderBy(new CaseBuilder().when(tbDimEspecialidade.dsEspecialidade.eq("-")).then("ZZZ").otherwise(tbDimEspecialidade.dsEspecialidade).asc());
					}
				}, new PageSpec(pageIndex, pageLength, null), seletor.getQuery());
		return new PageDTO<DimensaoSearchDto>(result.getContent(), pageIndex, pageLength, result.getTotal());
	}
}
