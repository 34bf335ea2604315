/*
 * Normalizable dimension with no lookup of its own.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.NormalizeService;

public interface DimensaoGrupoCboService extends NormalizeService {
}
