/*
 * Maintains a dimension table whose rows are keyed by a text nuIdentificador and carry a
 * description taken from a source table. lookupOrInsert first runs lookup through the ETL context
 * and inserts a row holding only the identifier when nothing matches. normalize later fills in the
 * description of every row whose description is null. resetDimensao nulls those descriptions again
 * so the next normalize rewrites them, and loadPage offers a paged, filtered search over the rows.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.alnovex.report.business.api.etl.ETLConstants.ID_DIM_NAO_INFORMADO;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimPovoComunidadTrad.tbDimPovoComunidadTrad;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbPovoComunidadeTradicional.tbPovoComunidadeTradicional;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoPovoComunidadeTradicionalService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.common.api.relatorios.DimensaoPovoComunidadeTradicionalSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoPovoComunidadeTradicionalSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.MDimensaoPovoComunidadeTradicionalSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoPovoComunidadeTradicionalServiceImpl implements DimensaoPovoComunidadeTradicionalService {
	
	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
		
		// A null description marks a row as pending, because normalize selects exactly those rows.
		// After a reset, every row except ID_DIM_NAO_INFORMADO is reprocessed.
		sqlContext.update(tbDimPovoComunidadTrad)
			.where(tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad.ne(ID_DIM_NAO_INFORMADO))
			.setNull(tbDimPovoComunidadTrad.dsPovoComunidadeTradicional)
			.execute();
	
		return true;
		
	}
	
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
		
		// All writes from the loop go through this context, which is flushed once after every
		// pending row has been handled.
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		
		SQLQuery query = sqlContext.newQuery().from(tbDimPovoComunidadTrad)
		.where(tbDimPovoComunidadTrad.dsPovoComunidadeTradicional.isNull())
		.orderBy(tbDimPovoComunidadTrad.nuIdentificador.asc());		
		
		try (CloseableIterator<Tuple>iterator = query.iterate(tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad, tbDimPovoComunidadTrad.nuIdentificador)) {
		    // Returning false tells the caller there was no pending row, and the flush is skipped
		    // as well.
		    if (!iterator.hasNext())
		        return false;
		    while(iterator.hasNext()) {
		        extractPovoComunTrad(reportEtlContext, iterator.next());
		    }
		}  catch (Exception ex) {  
            throw new ETLException(ex.getMessage(), ex); 
        }
        reportEtlContext.flush();

		return true;
	}
	
	private void extractPovoComunTrad(ReportEtlContextImpl reportEtlContext, Tuple tupleGrupo) throws ETLException {
		
		Long id = tupleGrupo.get(tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad);		
		String nuIdentificador = tupleGrupo.get(tbDimPovoComunidadTrad.nuIdentificador);
		
		// Long.valueOf throws when the identifier is null or not numeric. uniqueResult gives null
		// when no source row matches, so the description stays null and the row is selected again
		// by the next normalize.
		String descricao = sqlContext.newQuery().from(tbPovoComunidadeTradicional)
		.where(tbPovoComunidadeTradicional.coPovoComunidadeTradicional.eq(Long.valueOf(nuIdentificador))).uniqueResult(tbPovoComunidadeTradicional.noPovoComunidadeTradicional);									
		
		// The record reuses the row's own key id, so the write is aimed at the row just read
		// rather than at a new one.
		Record record = new Record(tbDimPovoComunidadTrad);			
		record.set(tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad, id);
		record.set(tbDimPovoComunidadTrad.nuIdentificador, nuIdentificador);		
		record.set(tbDimPovoComunidadTrad.dsPovoComunidadeTradicional, descricao);		
	
		reportEtlContext.insertOrUpdate(record);
		
	}
	
	/**
	 * Builds a placeholder row with no description, which a later normalize fills in. The stored
	 * identifier is the decimal text of the Long: 42 becomes "42".
	 */
	private Long insertRecordTmp(ReportEtlContext reportEtlContext, Long nuIdentificador) throws ETLException {

		Record record = new Record(tbDimPovoComunidadTrad);	
		record.set(tbDimPovoComunidadTrad.nuIdentificador, String.valueOf(nuIdentificador));
				
		return reportEtlContext.insertOrUpdate(record);
				
	}

	@Override
	public Long lookupOrInsert(ReportEtlContext reportEtlContext, Long nuIdentificador) throws ETLException {

		// A missing identifier maps to a null key instead of a placeholder row.
		if (nuIdentificador == null)
			return null;

		Long id = lookup(reportEtlContext, nuIdentificador);
		
		if (id != null) {
			return id;
		}
		else {
			return insertRecordTmp(reportEtlContext, nuIdentificador);
		}	

	}

	public Long lookup(ReportEtlContext reportEtlContext, Long nuIdentificador) throws ETLException {
		
		SettingsLookupProcess settings = new SettingsLookupProcess()
				.table(tbDimPovoComunidadTrad)
				.result(tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad)
				.predicate(tbDimPovoComunidadTrad.nuIdentificador.eq(String.valueOf(nuIdentificador)));
	
		return (Long) reportEtlContext.lookup(settings);
	
	}

	@Override
	public PageDTO<DimensaoPovoComunidadeTradicionalSearchDTO> loadPage(DimensaoPovoComunidadeTradicionalSearchDTOSeletor seletor,
			int pageIndex, int pageLength) {

		Select<DimensaoPovoComunidadeTradicionalSearchDTO> select = new Select<DimensaoPovoComunidadeTradicionalSearchDTO>(DimensaoPovoComunidadeTradicionalSearchDTO.class);
		select.as(tbDimPovoComunidadTrad.coSeqDimPovoComunidadTrad, MDimensaoPovoComunidadeTradicionalSearchDTO.meta.id);
		select.as(tbDimPovoComunidadTrad.nuIdentificador, MDimensaoPovoComunidadeTradicionalSearchDTO.meta.nuIdentificador);
		select.as(tbDimPovoComunidadTrad.dsPovoComunidadeTradicional, MDimensaoPovoComunidadeTradicionalSearchDTO.meta.descricao);

		SettingLoadPage<DimensaoPovoComunidadeTradicionalSearchDTO> config = new SettingLoadPage<DimensaoPovoComunidadeTradicionalSearchDTO>();
		config.setSelection(select);
		config.setDimenssion(tbDimPovoComunidadTrad);
		// The selector's list is copied into a new ArrayList, and null stays null. Its entries
		// filter on nuIdentificador, while the free-text query and the ascending sort both use the
		// description.
		config.setListIn(seletor.getFiltersIn() != null ? new ArrayList<>(seletor.getFiltersIn()) : null);
		config.setColumnFilterIn(tbDimPovoComunidadTrad.nuIdentificador);
		config.setColumnFilterQuery(tbDimPovoComunidadTrad.dsPovoComunidadeTradicional);
		config.setOrderedBy(tbDimPovoComunidadTrad.dsPovoComunidadeTradicional.asc());

		return dimensaoServiceImpl.loadPage(seletor.getQuery(), pageIndex, pageLength, config);
	}
	
	
}
