/*
 * Plain enum with no fields; each format is identified only by its constant name.
 */
package br.ufsc.bridge.pec.model.arquivo;

/**
 * Format of the content of a report stored as a temporary file.
 */
public enum ArquivoTemporarioFormatoEnum {

	PDF
	, CSV

}
