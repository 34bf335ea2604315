/*
 * Wraps another virtual fact and counts its rows per value of one column, exposing the grouped key
 * and the count under its own alias.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

public class VirtualFactGroupWrapper<T extends VirtualFactSelector> extends VirtualFact<T> {

	private VirtualFact<T> virtualFact;
	private NumberPath<Long> colluGroup;

	/**
	 * Field initializers run after the super constructor, so this.table is already set here; these
	 * names match the aliases given in getQuery.
	 */
	public final NumberExpression<Long> colCoDim = Expressions.numberPath(Long.class, this.table, "colCoDim");
	public final NumberExpression<Long> colCount = Expressions.numberPath(Long.class, this.table, "colCount");

	public VirtualFactGroupWrapper(SimplePath<Void> table) {
		super(table);
	}

	public void setVirtualFact(VirtualFact<T> virtualFact) {
		this.virtualFact = virtualFact;
	}

	public void setColluGroup(NumberPath<Long> colluGroup) {
		this.colluGroup = colluGroup;
	}

	/**
	 * setVirtualFact and setColluGroup must both be called before this method. colluGroup must
	 * refer to a column under the wrapped fact's alias for the grouping to resolve.
	 */
	@Override
	public ListSubQuery<Tuple> getQuery(T selectors) {
		return new SQLSubQuery().from(virtualFact.getQuery(selectors), virtualFact.table)
			.groupBy(colluGroup)
			.list(
					colluGroup.as("colCoDim"),
					colluGroup.count().as("colCount"));

	}
}
