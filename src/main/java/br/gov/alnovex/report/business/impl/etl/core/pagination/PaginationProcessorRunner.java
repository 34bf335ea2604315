package br.gov.alnovex.report.business.impl.etl.core.pagination;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/** Runner for plain pagination processors. */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class PaginationProcessorRunner extends AbstractPaginationProcessorRunner<PaginationProcessor>  {
    
}
