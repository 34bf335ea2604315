// Stands in for the code maker's seriet10 framework (com.obdelix.seriet10), which no registry serves:
// one page of a paged search, with its position and the total number of matches.
package com.obdelix.seriet10.common.types;

import java.io.Serializable;
import java.util.List;

public class PageDTO<T> implements Serializable {

	public final List<T> items;
	public final int pageIndex;
	public final int pageLength;
	public final long totalCount;

	public PageDTO(List<T> items, int pageIndex, int pageLength, long totalCount) {
		this.items = items;
		this.pageIndex = pageIndex;
		this.pageLength = pageLength;
		this.totalCount = totalCount;
	}
}
