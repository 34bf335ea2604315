/*
 * Maintains the DSEI dimension table tbDimDsei. During loading, lookupOrInsert maps a DSEI code to
 * a dimension id and inserts a bare row holding only the identifier when the code is unknown.
 * normalize later completes every row whose stRegistroValido is null from tbDsei. resetDimensao
 * clears that column on all rows except the "not informed" one, so calling it before normalize
 * makes the next pass reprocess every other row. loadPage serves paginated searches through
 * DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDsei.tbDimDsei;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDsei.tbDsei;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoDseiService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoEstadoRegistroEnum;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoDseiSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoDseiSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.MDimensaoDseiSearchDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Iterator;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Stateless
public class DimensaoDseiServiceImpl implements DimensaoDseiService {
	
	@Inject
	private SQLContext sqlContext;
	
	@Inject
	private ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	private DimensaoServiceImpl dimensaoServiceImpl;
	
	/**
	 * Runs in its own transaction, so the reset commits independently of the caller. It always
	 * returns true.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
    public boolean resetDimensao() throws ETLException {
            
    	SQLUpdateClause update = sqlContext.update(tbDimDsei);

    	update.setNull(tbDimDsei.stRegistroValido).where(tbDimDsei.coSeqDimDsei.ne(ETLConstants.ID_DIM_NAO_INFORMADO)).execute();

    	return true;
    }
	
	/**
	 * Builds a private ETL context, ensures the "-" row exists, then revisits only the rows whose
	 * validity is null. Returns false when no row is pending and true after processing and
	 * flushing at least one.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean normalize() throws ETLException {

		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		createEmptyRecord(reportEtlContext);
		SQLQuery hqlQuery = sqlContext.newQuery()
				.from(tbDimDsei)
				.leftJoin(tbDsei)
				.on(tbDsei.coDsei.eq(tbDimDsei.nuIdentificador.castToNum(Long.class)))
				
				// Evita que os códigos normalizados sejam avaliados novamente.
				.where(tbDimDsei.stRegistroValido.isNull())
				.orderBy(tbDimDsei.nuIdentificador.asc());
				
		List<Tuple> select = hqlQuery.list(
				tbDimDsei.coSeqDimDsei,
				tbDimDsei.nuIdentificador,
				tbDsei.noDsei);

		Iterator<Tuple> iterator = select.iterator();

		if (!iterator.hasNext()) {
			return false;
		}

		while(iterator.hasNext()) {
			extractDsei(reportEtlContext, iterator.next());
		}

		// Reached only when at least one pending row was processed.
		reportEtlContext.flush();
		
		return true;
	}
	
	/**
	 * Rewrites one dimension row from the join result, keeping its existing id and identifier. For
	 * example, identifier "12" with no tbDsei row where coDsei is 12 gives a null noDsei, so the
	 * row is stored with a null description and marked INVALIDO.
	 */
	private void extractDsei(final ReportEtlContextImpl reportEtlContext, final Tuple tuple) throws ETLException {

		Long id = tuple.get(tbDimDsei.coSeqDimDsei);
		String nuIdentificador = tuple.get(tbDimDsei.nuIdentificador);
		String noDsei = tuple.get(tbDsei.noDsei);
		
		Integer statusRegistro = DimensaoEstadoRegistroEnum.VALIDO;
		
		if(noDsei == null) {
			statusRegistro = DimensaoEstadoRegistroEnum.INVALIDO;
		}

		Record record = new Record(tbDimDsei);
		
		record.set(tbDimDsei.coSeqDimDsei, id);
		record.set(tbDimDsei.nuIdentificador, nuIdentificador);
		record.set(tbDimDsei.dsDsei, noDsei);
		record.set(tbDimDsei.stRegistroValido, statusRegistro);
		
		reportEtlContext.insertOrUpdate(record);
	}
	
	/**
	 * Only the identifier is set, which leaves stRegistroValido null so that the next normalize
	 * pass picks the row up and fills it.
	 */
	private Long insertRecordTmp(final ReportEtlContext reportEtlContext, final String nuIdentificador) throws ETLException {
		Record record = new Record(tbDimDsei);
		record.set(tbDimDsei.nuIdentificador, nuIdentificador);

		return reportEtlContext.insertOrUpdate(record);
	}

	/**
	 * The numeric code is stored as its decimal string, for example 5 becomes "5", which is the
	 * form normalize casts back to a number for the join.
	 */
	@Override
	public Long lookupOrInsert(final ReportEtlContext reportEtlContext, final Long coDsei) throws ETLException {
		if(coDsei == null) {
			return null;
		}
		String nuIdentificador = String.valueOf(coDsei);
		Long lookupId = lookup(reportEtlContext, nuIdentificador);
		
		return ((lookupId != null) ? lookupId : insertRecordTmp(reportEtlContext, nuIdentificador));
	}

	/**
	 * Ensures the placeholder row with identifier "-" exists under the fixed id
	 * ID_DIM_NAO_INFORMADO, inserted as valid with the description "Não informado". Returns the id
	 * found by lookup when the row already exists, and the fixed id otherwise.
	 */
	private Long createEmptyRecord(ReportEtlContext reportEtlContext) throws ETLException {
		
		String codigo = "-";

		Long idUnidadeSaude = lookup(reportEtlContext, codigo);

		if(idUnidadeSaude == null){
			
			Long id = ETLConstants.ID_DIM_NAO_INFORMADO;

			Record record = new Record(tbDimDsei);
			
			record.set(tbDimDsei.coSeqDimDsei, id);
			record.set(tbDimDsei.dsDsei, "Não informado");
			record.set(tbDimDsei.nuIdentificador, codigo);
			record.set(tbDimDsei.stRegistroValido, 1);
			
			reportEtlContext.insert(record);
			lookup(reportEtlContext, codigo);
			
			return id;
		}
		
		return idUnidadeSaude;
	}

	/**
	 * Matches exactly on nuIdentificador. Callers treat a null result as not found.
	 */
	public Long lookup(final ReportEtlContext reportEtlContext,String nuIdentificador) throws ETLException {

		SettingsLookupProcess settings = new SettingsLookupProcess()
				.table(tbDimDsei)
				.result(tbDimDsei.coSeqDimDsei)
				.predicate(tbDimDsei.nuIdentificador.eq(nuIdentificador));

		return (Long) reportEtlContext.lookup(settings);
	}
	
	/**
	 * Maps id, identifier and description onto the DTO. The page filters the identifier with an
	 * in-list, runs the text query against the description and sorts by description ascending
	 * before delegating to the shared paging code.
	 */
	public PageDTO<DimensaoDseiSearchDTO> loadPage(DimensaoDseiSearchDTOSeletor seletor, int pageIndex, int pageLength) {

		Select<DimensaoDseiSearchDTO> select = new Select<>(DimensaoDseiSearchDTO.class);
		
		select.as(tbDimDsei.coSeqDimDsei, MDimensaoDseiSearchDTO.meta.id);
		select.as(tbDimDsei.nuIdentificador, MDimensaoDseiSearchDTO.meta.nuIdentificador);
		select.as(tbDimDsei.dsDsei, MDimensaoDseiSearchDTO.meta.descricao);

		DimensaoServiceImpl.SettingLoadPage<DimensaoDseiSearchDTO> config = new DimensaoServiceImpl.SettingLoadPage<>();
		config.setSelection(select);
		config.setDimenssion(tbDimDsei);
		config.setColumnFilterIn(tbDimDsei.nuIdentificador);
		config.setColumnFilterQuery(tbDimDsei.dsDsei);
		config.setOrderedBy(tbDimDsei.dsDsei.asc());

		return dimensaoServiceImpl.loadPage(seletor.getQuery(), pageIndex, pageLength, config);
	}
}
