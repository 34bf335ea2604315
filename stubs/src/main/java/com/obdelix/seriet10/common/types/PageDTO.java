// Stands in for the code maker's seriet10 framework (com.obdelix.seriet10), which no registry serves:
// one page of a paged search, with its position and the total number of matches.
package com.obdelix.seriet10.common.types;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

@Getter
public class PageDTO<T> implements Serializable {

	private final List<T> content;
	private final int pageIndex;
	private final int pageLength;
	private final long total;

	public PageDTO(List<T> content, int pageIndex, int pageLength, long total) {
		this.content = content;
		this.pageIndex = pageIndex;
		this.pageLength = pageLength;
		this.total = total;
	}
}
