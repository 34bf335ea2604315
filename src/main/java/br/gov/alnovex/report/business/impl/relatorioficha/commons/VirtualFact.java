/*
 * Base class for a fact table built as a subquery. The table field is the alias the subquery is
 * mounted under, and getQuery builds the subquery for the given selectors.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;

import com.mysema.query.Tuple;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

public abstract class VirtualFact <T extends VirtualFactSelector> {

	public final SimplePath<Void> table;

	public VirtualFact(SimplePath<Void> table) {
		this.table = table;
	}

	public abstract ListSubQuery<Tuple> getQuery(final T selectors);
}
