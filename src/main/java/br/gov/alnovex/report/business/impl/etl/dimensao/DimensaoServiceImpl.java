/*
 * Loads one page of rows from a dimension table. loadPage wraps a SettingLoadPage configuration in
 * an anonymous query command, runs it through SqlQueryCommandExecutor with a PageSpec, and
 * repackages the content and total into a PageDTO. The configuration supplies the table and
 * selection. It can also supply in and not-in filters on one string column, a text-search column
 * and an ordering.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.command.querydsl.sql.SimpleSqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.OrderSpecifier;
import com.mysema.query.types.path.StringPath;
import com.performer.util.StringUtils;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class DimensaoServiceImpl {
	
	@Inject
	SQLContext sqlContext;
	
	public <T> PageDTO<T> loadPage(final String query, int pageIndex, int pageLength, final SettingLoadPage<T> config) {
		
		// pageIndex and pageLength go into the PageSpec, whose third argument is null. The raw
		// query string is also passed to the executor alongside the command.
		PageResult<T> result = (new SqlQueryCommandExecutor(this.sqlContext)).executeQueryPaging(new SimpleSqlDslQueryCommand<String, T>() {

			public Select<T> select() {
				return config.getSelection();
			}

			@Override
			public void query(SQLQuery sqlQuery) {
				
				sqlQuery.from(config.getDimenssion());

				// A null or empty inclusion list adds no filter at all, rather than matching
				// nothing.
				if (config.getListIn() != null && !config.getListIn().isEmpty()) {
					
					sqlQuery.where(config.getColumnFilterIn().in(config.getListIn()));
				}

				if (config.getListNotIn() != null && !config.getListNotIn().isEmpty()) {
					
					// Both the in and not-in filters use columnFilterIn, so when both are set they
					// restrict the same column.
					sqlQuery.where(config.getColumnFilterIn().notIn(config.getListNotIn()));
				}

				// The search applies only when query is not blank and a search column is set. The
				// column is lowercased and matched with LIKE against the pattern
				// QueryUtils.likeRemoveDiacritics builds from the query.
				if (StringUtils.isNotBlank(query) && config.columnFilterQuery != null) {

					sqlQuery.where(config.getColumnFilterQuery().toLowerCase().like(QueryUtils.likeRemoveDiacritics(query)));
				}
				
				// Without an ordering the SQL has no ORDER BY, so row order across pages is left
				// to the database.
				if(config.orderedBy != null) {
					
					sqlQuery.orderBy(config.orderedBy);
				}
			}
		}, new PageSpec(pageIndex, pageLength, null), query);

		// The PageDTO echoes the requested index and length and takes its total from the
		// executor's result.
		return new PageDTO<T>(result.getContent(), pageIndex, pageLength, result.getTotal());
	}
	
	/**
	 * Mutable holder whose fields are package-visible, so loadPage reads columnFilterQuery and
	 * orderedBy directly while using getters for the rest.
	 */
	public static class SettingLoadPage<T>{
		
		Select<T> selection;
		RelationalPathBase<?> dimenssion;
		StringPath columnFilterIn;
		StringPath columnFilterQuery;
		List<String> listIn;
		List<String> listNotIn;
		OrderSpecifier<?> orderedBy;
		
		public Select<T> getSelection() {
			return selection;
		}
		public RelationalPathBase<?> getDimenssion() {
			return dimenssion;
		}
		public StringPath getColumnFilterIn() {
			return columnFilterIn;
		}
		public StringPath getColumnFilterQuery() {
			return columnFilterQuery;
		}
		public List<String> getListIn() {
			return listIn;
		}
		public List<String> getListNotIn() {
			return listNotIn;
		}
		public OrderSpecifier<?> getOrderedBy() {
			return orderedBy;
		}
		public void setSelection(final Select<T> selection) {
			this.selection = selection;
		}
		public void setDimenssion(final RelationalPathBase<?> dimenssion) {
			this.dimenssion = dimenssion;
		}
		public void setColumnFilterIn(final StringPath columnFilterIn) {
			this.columnFilterIn = columnFilterIn;
		}
		public void setColumnFilterQuery(final StringPath columnFilterQuery) {
			this.columnFilterQuery = columnFilterQuery;
		}
		public void setListIn(final List<String> listIn) {
			this.listIn = listIn;
		}
		public void setListNotIn(final List<String> listNotIn) {
			this.listNotIn = listNotIn;
		}
		public void setOrderedBy(final OrderSpecifier<?> orderedBy) {
			this.orderedBy = orderedBy;
		}
		
	}
	
}
