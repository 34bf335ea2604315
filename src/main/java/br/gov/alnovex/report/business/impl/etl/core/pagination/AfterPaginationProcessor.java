package br.gov.alnovex.report.business.impl.etl.core.pagination;

/**
 * Processor on that will be executed after the whole pagination is concluded and over all pages.
 *
 * @see PaginationProcessor
 * @see ConditionalPaginationProcessor
 */
public interface AfterPaginationProcessor extends PaginationProcessor{
    /**
     * This is called once after all passes finish, and only if the pagination did not throw.
     */
    void afterProcess();
}
