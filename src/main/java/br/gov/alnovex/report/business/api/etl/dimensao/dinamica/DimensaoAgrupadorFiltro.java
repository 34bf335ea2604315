/*
 * Gives the list of dimensions that implement NormalizeService for a grouping filter.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.NormalizeService;
import java.util.List;

public interface DimensaoAgrupadorFiltro {

	List<NormalizeService> getNormalizes();
}
