/*
 * Iterates fixed-size, inclusive key ranges over [min, max], for reading a table in chunks by key.
 * The iterator starts at page 0 and computes each range from min and the page counter. It checks
 * against getPages on every hasNext, and the last range is cut at max.
 */
package br.gov.bradebex.esus.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Splits the key range [min, max] into pages of pageSize keys; both bounds of a page are inclusive and pages
 * are numbered from 1. A null min or max (an empty table) gives no pages.
 */
public class MinMaxPagination implements Iterable<MinMaxPagination.FromTo> {

	private final Long min;
	private final Long max;
	private final int pageSize;

	public MinMaxPagination(Long min, Long max, Integer pageSize) {
		if (pageSize == null || pageSize < 1) {
			throw new IllegalArgumentException("page size must be positive: " + pageSize);
		}
		this.min = min;
		this.max = max;
		this.pageSize = pageSize;
	}

	/** The number of keys between min and max. */
	public Long getTotal() {
		// For example, min 10 and max 25 give 16 keys. A max below min counts as empty, so the
		// total is never negative.
		return isEmpty() ? 0L : max - min + 1;
	}

	public Long getPages() {
		// Ceiling division: 16 keys in pages of 5 give (16 + 4) / 5 = 4 pages.
		return (getTotal() + pageSize - 1) / pageSize;
	}

	private boolean isEmpty() {
		return min == null || max == null || max < min;
	}

	@Override
	public Iterator<FromTo> iterator() {
		return new Iterator<FromTo>() {
			private long page = 0;

			@Override
			public boolean hasNext() {
				return page < getPages();
			}

			@Override
			public FromTo next() {
				if (!hasNext()) {
					throw new NoSuchElementException();
				}
				// The fourth call of the example has page 3, so from is 10 + 3 * 5 = 25 and to is
				// min(29, 25) = 25. It is numbered 4 because page is incremented before the FromTo
				// is built.
				long from = min + page * pageSize;
				page++;
				return new FromTo(from, Math.min(from + pageSize - 1, max), page);
			}
		};
	}

	public static class FromTo {
		public final Long from;
		public final Long to;
		public final long page;

		public FromTo(Long from, Long to, long page) {
			this.from = from;
			this.to = to;
			this.page = page;
		}
	}
}
