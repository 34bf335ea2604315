package br.gov.alnovex.report.common.api.painelquadros;

/**
 * The system whose panel of boards a PainelQuadroItensDTO describes. No system is named anywhere
 * in this module yet, so it has no constants.
 */
public enum PainelQuadrosSistema {
}
