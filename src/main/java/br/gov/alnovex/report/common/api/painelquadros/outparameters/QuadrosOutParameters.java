/*
 * Result returned by QuadroConfig.createOut, exposing a title and a note.
 */
package br.gov.alnovex.report.common.api.painelquadros.outparameters;

public interface QuadrosOutParameters {

    String getTitle();

    String getNote();
}
