// Stands in for the code maker's data library (br.ufsc.bridge.data), which no registry serves:
// how a query command reads its rows from the prepared query.
package br.ufsc.bridge.data.command.querydsl.strategy;

import java.util.List;

public interface ResultStrategy<T, Q> {

	List<T> list(Q query);

	T uniqueResult(Q query);
}
