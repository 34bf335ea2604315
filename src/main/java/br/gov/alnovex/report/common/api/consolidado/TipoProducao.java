/*
 * Holds only two constants, with no fields or methods.
 */
package br.gov.alnovex.report.common.api.consolidado;

/**
 * Whose production a report covers when no level of detail is chosen: the user's own, or the
 * user's team's.
 */
public enum TipoProducao {

	MINHAS_PRODUCOES,
	MINHA_EQUIPE;
}
