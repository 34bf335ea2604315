// Stands in for the code maker's data library (br.ufsc.bridge.data), which no registry serves:
// which page to read (number from 0) and its size.
package br.ufsc.bridge.data.domain;

public class PageSpec {

	private final int pageNumber;
	private final int pageSize;

	/**
	 * @param sort order of the page; every caller passes null (their queries order themselves), so this
	 *            stand-in keeps none.
	 */
	public PageSpec(int pageNumber, int pageSize, Object sort) {
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}
}
