/*
 * Declares a processor run as one unit of work: the runner calls process, each call in a new
 * transaction, until it returns true.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.Processor;

public interface SingleProcessor extends Processor {
    boolean process(ReportEtlChannelContext reportEtlChannelContext) throws ETLException;

}
