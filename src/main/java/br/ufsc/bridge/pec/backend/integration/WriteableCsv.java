/*
 * Cells are written with append, divided with separator and ended with newLine, and each of these
 * can fail with IOException; toByteArray returns the content.
 */
package br.ufsc.bridge.pec.backend.integration;

import java.io.IOException;

/**
 * A CSV being written cell by cell.
 */
public interface WriteableCsv {

	void append(Object value) throws IOException;

	void separator() throws IOException;

	void newLine() throws IOException;

	byte[] toByteArray();
}
