/*
 * Checks how MinMaxPagination splits an inclusive key range into pages of a fixed size and
 * iterates over them.
 */
package br.gov.bradebex.esus.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MinMaxPaginationTest {

	@Test
	void splitsTheKeyRangeIntoInclusivePages() {
		// Keys 1 to 25 with a page size of 10 give 1-10, 11-20 and a short last page 21-25, so
		// both ends of every page are inclusive.
		MinMaxPagination pagination = new MinMaxPagination(1L, 25L, 10);
		List<String> pages = new ArrayList<>();
		for (MinMaxPagination.FromTo page : pagination) {
			pages.add(page.page + ":" + page.from + "-" + page.to);
		}
		assertEquals(List.of("1:1-10", "2:11-20", "3:21-25"), pages);
		assertEquals(3L, pagination.getPages());
	}

	@Test
	void anEmptyTableGivesNoPages() {
		// Null bounds, as from an empty table, yield zero pages and an iterator with nothing to
		// return.
		MinMaxPagination pagination = new MinMaxPagination(null, null, 10);
		assertEquals(0L, pagination.getPages());
		assertFalse(pagination.iterator().hasNext());
	}
}
