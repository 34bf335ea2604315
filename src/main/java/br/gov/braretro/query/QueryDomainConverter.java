/*
 * Copies the selector's page index and length unchanged into a PageSpec; the free-text filter is
 * not carried over.
 */
package br.gov.braretro.query;

import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.data.domain.PageSpec;

public class QueryDomainConverter {

	/**
	 * The page of a listing's selector, with no sort.
	 */
	public static PageSpec toPageSpec(BasePageSeletor seletor) {
		return new PageSpec(seletor.getPageIndex(), seletor.getPageLength(), null);
	}
}
