package br.gov.alnovex.report.business.impl.etl.core.pagination;

/**
 * Processor that will be executed only if attend some condition. With this implementation the
 * pagination execution will check the {@link #mustProcess()} response, if true it runs the {@link
 * #beforeProcess()} and run the pagination.
 *
 * @see PaginationProcessor
 * @see AfterPaginationProcessor
 */
public interface ConditionalPaginationProcessor extends PaginationProcessor {

  /**
   * Check if this processor must be run
   *
   * @return true if the pagination must be executed
   */
  boolean mustProcess();

  /**
   * If this processor will be run execute this normal pagination, but before execution run this
   * method.
   */
  void beforeProcess();
}
