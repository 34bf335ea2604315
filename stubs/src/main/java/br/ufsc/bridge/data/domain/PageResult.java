// Stands in for the code maker's data library (br.ufsc.bridge.data), which no registry serves:
// the rows of one page and the count of all matching rows.
package br.ufsc.bridge.data.domain;

import java.util.List;

public class PageResult<T> {

	private final List<T> content;
	private final long total;

	public PageResult(List<T> content, long total) {
		this.content = content;
		this.total = total;
	}

	public List<T> getContent() {
		return content;
	}

	public long getTotal() {
		return total;
	}
}
