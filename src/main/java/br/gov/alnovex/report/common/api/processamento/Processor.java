package br.gov.alnovex.report.common.api.processamento;

/**
 * Interface marcadora para processadores.
 */
public interface Processor {

}
