/*
 * Shared lookup used by the static dimension services: it turns a source identifier into the
 * surrogate key of a dimension row and caches answers per table. The first lookup on a table the
 * ETL context does not report as initiated preloads rows into the cache. Cache keys are the string
 * form of the like predicate on the identifier column, so preload and lookup share keys only
 * because both build that predicate the same way. Null and unmatched identifiers resolve to the
 * row whose identifier equals Settings.identifierNullValue.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.StringPath;

import java.util.List;

import javax.inject.Inject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.springframework.stereotype.Component;

@Component
public class DimensaoEstaticaServiceImpl {

	
    @Inject
    ReportEtlCachContext reportEtlCachContext;
    
    
    @Inject
    SQLContext sqlContext;
	
	public Long lookup(ReportEtlContext reportEtlContext, Object identifier, Settings settings) throws ETLException{
		
		// The preload runs before the null check, so even a null identifier triggers it for a
		// table not yet initiated.
		if (!reportEtlContext.isInitiated(settings.getTable())){
			initialCache(reportEtlContext, settings);
		}
		
		if (identifier == null){
			return lookupInvalidValue(reportEtlContext, settings);	
		}
		
		BooleanExpression expression =  settings.getCollumnIdentifier().like( identifier.toString());
		// For identifier 12 the key is the text of the predicate built from the identifier column
		// and 12, the same key initialCache stores for a preloaded row with identifier 12.
		String key = expression.toString();
		Long id = (Long) reportEtlCachContext.get(settings.getTable(), key);
		
		if (id == null){
			SettingsLookupProcess settingsLookup = new SettingsLookupProcess().
					table(settings.getTable()).
					result(settings.getCollumnResult()).
					predicate(expression); 
			
			id = reportEtlContext.lookup(settingsLookup);
			
			// Only real matches are cached under the identifier's key; an unmatched identifier is
			// queried again on each call and resolves to the fallback row, which is cached under
			// its own key.
			if (id == null){
				id = lookupInvalidValue(reportEtlContext, settings);
			}else{
				reportEtlCachContext.put(settings.getTable(), key, id);	
			}
			
		}
		return id;
		
	}

	// Preloads up to 100 identifier/result pairs of the table into the cache.
	private void initialCache(ReportEtlContext reportEtlContext, Settings settings) {
		
		List<Tuple> list = sqlContext.newQuery()
				.from(settings.getTable())
				.limit(100)
				.list(settings.getCollumnIdentifier(), settings.getCollumnResult());
		
		for (Tuple tuple : list) {
			Object identifier = tuple.get(settings.getCollumnIdentifier());
			Long collumnResult = tuple.get(settings.getCollumnResult());
			
			// Rows without an identifier are skipped, because no predicate text can be built from
			// them.
			if (identifier == null){
				continue;
			}
			
			BooleanExpression expression =  settings.getCollumnIdentifier().like( identifier.toString());
			reportEtlCachContext.put(settings.getTable(), expression.toString(), collumnResult);	
			
		}
	}
    
	private Long lookupInvalidValue(ReportEtlContext reportEtlContext,Settings settings) throws ETLException{
		
		
    	// The configured identifierNullValue, "-" unless changed, is the like pattern for the
    	// fallback row.
    	BooleanExpression expression =  settings.getCollumnIdentifier().like( settings.getIdentifierNullValue());
    	
		String key = expression.toString();
		
		Long id = (Long) reportEtlCachContext.get(settings.table, key);
		
		if (id == null){
			SettingsLookupProcess settingsLookup = new SettingsLookupProcess().
					table(settings.getTable()).
					result(settings.getCollumnResult()).
					predicate(expression); 
			
			id = reportEtlContext.lookup(settingsLookup);
			// A missing fallback row is not cached, so each later call queries again and returns
			// null.
			if (id != null){
				reportEtlCachContext.put(settings.table, key, id);	
			}
			
		}
		return id;
    	
    	
    }
	
    
/**
 * Describes one dimension table: the table, the Long key column returned, the text identifier
 * column matched with like, and the identifier of the fallback row; Lombok generates accessors and
 * equality.
 */
@Getter
@Setter
@EqualsAndHashCode
    public static class Settings{
	
	
	
	RelationalPath<?> table;
	
	NumberPath<Long> collumnResult;
	
	StringPath collumnIdentifier;
	
	String identifierNullValue = "-";
	}
	
}
