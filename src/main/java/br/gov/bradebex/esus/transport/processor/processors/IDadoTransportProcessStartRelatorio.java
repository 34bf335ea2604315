package br.gov.bradebex.esus.transport.processor.processors;

import br.gov.bradebex.esus.transport.processor.DadoTransportProcessStart;

/**
 * Starts the reports' ETL run after the transport data is processed, and waits for it.
 */
public interface IDadoTransportProcessStartRelatorio extends DadoTransportProcessStart {
}
