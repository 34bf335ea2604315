package br.gov.alnovex.report.business.impl.etl.core.concurrent.exception;

/** Error when an async process is executed */
public class EtlAsyncExecutionException extends RuntimeException {
  /**
   * The message comes from the wrapped cause.
   */
  public EtlAsyncExecutionException(Exception e) {
    super(e);
  }
}
