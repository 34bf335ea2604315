/*
 * Maintains the attendance-group dimension table. ETL callers get a dimension key for a source
 * identifier through lookupOrInsert, which inserts a row with only the identifier set when no row
 * matches. normalize later fills the description of every row whose description is null, taking
 * the name from the source group table. resetDimensao nulls every description except the "not
 * informed" row, so the next normalize reloads them all. Writes go through a ReportEtlContextImpl
 * and are sent when it is flushed, while loadPage hands column mappings and filter settings to the
 * shared dimension service for paged search.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoGrupoAtendimentoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoGrupoAtendimentoSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoGrupoAtendimentoSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.MDimensaoGrupoAtendimentoSearchDTO;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoAtendimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbGrupoAtendimento;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.commons.lang.CloseableIterator;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementação da dimensão de Grupos de atendimento.
 */
@Stateless
public class DimensaoGrupoAtendimentoServiceImpl implements  DimensaoGrupoAtendimentoService {
	
	@Inject SQLContext sqlContext;
	@Inject ReportEtlCachContext reportEtlCachContext;
	@Inject DimensaoServiceImpl dimensaoServiceImpl;
	
	/**
	 * Runs in its own new transaction. Descriptions are nulled rather than rows deleted, so
	 * existing keys remain in the table and the rows fall under normalize's isNull filter; the
	 * result is always true.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean resetDimensao() throws ETLException {
		sqlContext.update(QTbDimGrupoAtendimento.tbDimGrupoAtendimento)
			.where(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.coSeqDimGrupoAtendimento.ne(ETLConstants.ID_DIM_NAO_INFORMADO))
			.setNull(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.dsGrupoAtendimento)
			.execute();
		
		return true;
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {
		
		// A fresh context per call queues the inserts and updates made while iterating until the
		// flush at the end.
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		
		/*
		 * Recupera dados a serem populados
		 */
		SQLQuery select = sqlContext.newQuery()
				.from(QTbDimGrupoAtendimento.tbDimGrupoAtendimento)
				.where(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.dsGrupoAtendimento.isNull())
				.orderBy(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador.asc());
		
		// Only key and identifier are read; try-with-resources closes the iterator on both normal
		// exit and failure.
		try (CloseableIterator<Tuple> iterator = select.iterate(
				QTbDimGrupoAtendimento.tbDimGrupoAtendimento.coSeqDimGrupoAtendimento,
				QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador
				)){
			// False tells the caller no row lacked a description; the early return skips the
			// flush, which has nothing to send.
			if (!iterator.hasNext()){
				return false;
			}
			while (iterator.hasNext()){
				extractGrupoAtendimento(reportEtlContext, iterator.next());
			}
		} catch (Exception  ex){
			// Any failure during iteration, including a non-numeric identifier rejected by
			// Long.valueOf, reaches the caller as an ETLException with the same message.
			throw new ETLException(ex.getMessage(), ex);
		}
		
		/*
		 * Executa updates pendentes
		 */
		reportEtlContext.flush();
		
		return true;
	}
	
	/*
	 * Atualiza dimensão com a descrição do grupo de atendimento
	 */
	private void extractGrupoAtendimento(ReportEtlContextImpl reportEtlContext, Tuple tuple) throws ETLException {

		Long id = tuple.get(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.coSeqDimGrupoAtendimento); 
		String nuIdentificador = tuple.get(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador);
		// The dimension stores the identifier as text while the source key is numeric, so it is
		// parsed here; for example "42" matches coGrupoAtendimento 42.
		Tuple descricao = sqlContext.newQuery()
				.from(QTbGrupoAtendimento.tbGrupoAtendimento)
				.where(QTbGrupoAtendimento.tbGrupoAtendimento.coGrupoAtendimento.eq(Long.valueOf(nuIdentificador)))
				.uniqueResult(QTbGrupoAtendimento.tbGrupoAtendimento.noGrupoAtendimento, QTbGrupoAtendimento.tbGrupoAtendimento.coGrupoAtendimento);
		// A row with no matching source group keeps a null description and is selected again by
		// the next normalize.
		if (descricao == null) {
			return;
		}
		
		/*
		 * Atualiza dimensão
		 */
		br.gov.bradebex.esus.sql.util.Record record = new br.gov.bradebex.esus.sql.util.Record(QTbDimGrupoAtendimento.tbDimGrupoAtendimento);
		// The record carries the row's existing key and identifier together with the new name.
		record.set(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.coSeqDimGrupoAtendimento, id);
		record.set(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador, nuIdentificador);
		record.set(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.dsGrupoAtendimento, descricao.get(QTbGrupoAtendimento.tbGrupoAtendimento.noGrupoAtendimento));
		reportEtlContext.insertOrUpdate(record);
	}
	
	/**
	 * Only the identifier is set, as text because the dimension column is a string. The
	 * description stays null, so normalize fills it later, and the key returned is whatever
	 * insertOrUpdate reports.
	 */
	private Long insertRecordTmp(ReportEtlContext reportEtlContext, Long nuIdentificador) throws ETLException{
		
		br.gov.bradebex.esus.sql.util.Record record = new br.gov.bradebex.esus.sql.util.Record(QTbDimGrupoAtendimento.tbDimGrupoAtendimento);
		record.set(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador, String.valueOf(nuIdentificador));
		return reportEtlContext.insertOrUpdate(
				record);
	}
	
	@Override
	public Long lookupOrInsert(ReportEtlContext reportEtlContext, Long nuIdentificador)
			throws ETLException {
		
		// A null identifier yields a null key without touching the table.
		if (nuIdentificador==null){
			return null;
		}
		// Looking up first keeps one row per identifier; a null result means no row matched.
		Long lookupId = this.lookup(reportEtlContext, nuIdentificador);
		
		if (lookupId!=null){
			return lookupId;
		}
		
		return insertRecordTmp(reportEtlContext, nuIdentificador);
	}

	public Long lookup(ReportEtlContext reportEtlContext, Long nuIdentificador) throws ETLException{

		// The predicate compares the text form of the identifier: 42 is matched against "42". The
		// context runs the lookup from the table, result column and predicate given here.
		SettingsLookupProcess settings = new SettingsLookupProcess()
			.table(QTbDimGrupoAtendimento.tbDimGrupoAtendimento)
			.result(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.coSeqDimGrupoAtendimento)
			.predicate(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador.eq(String.valueOf(nuIdentificador)));
		
		return reportEtlContext.lookup(settings);
	}

	
	/**
	 * Recupera grupos de atendimento filtrado e paginado.
	 */
	public PageDTO<DimensaoGrupoAtendimentoSearchDTO> loadPage(DimensaoGrupoAtendimentoSearchDTOSeletor seletor, int pageIndex, int pageLength){
		
		// Maps key, description and identifier onto the search DTO's id, descricao and
		// nuIdentificador fields.
		Select<DimensaoGrupoAtendimentoSearchDTO> select = new Select<>(DimensaoGrupoAtendimentoSearchDTO.class);
		
		select.as(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.coSeqDimGrupoAtendimento, MDimensaoGrupoAtendimentoSearchDTO.meta.id);
		select.as(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.dsGrupoAtendimento, MDimensaoGrupoAtendimentoSearchDTO.meta.descricao);
		select.as(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador, MDimensaoGrupoAtendimentoSearchDTO.meta.nuIdentificador);
		
		
		DimensaoServiceImpl.SettingLoadPage<DimensaoGrupoAtendimentoSearchDTO> config = new DimensaoServiceImpl.SettingLoadPage<>();
		
		config.setSelection(select);
		
		config.setDimenssion(QTbDimGrupoAtendimento.tbDimGrupoAtendimento);
		// The "in" filter applies to the identifier, the free-text query to the description, and
		// results are sorted by description.
		config.setColumnFilterIn(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.nuIdentificador);
		config.setColumnFilterQuery(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.dsGrupoAtendimento);
		config.setOrderedBy(QTbDimGrupoAtendimento.tbDimGrupoAtendimento.dsGrupoAtendimento.asc());
		
		return dimensaoServiceImpl.loadPage(seletor.getQuery(), pageIndex, pageLength, config);
	}
	
}
