// Stands in for the code maker's CSV library (br.ufsc.bridge.csv), which no registry serves:
// writes cells separated by ";" and lines ended by a line feed into memory, UTF-8; a cell holding
// the separator, a quote or a line break is quoted.
package br.ufsc.bridge.csv;

import br.ufsc.bridge.pec.backend.integration.WriteableCsv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class WriterCsv implements WriteableCsv {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final Writer writer = new OutputStreamWriter(bytes, StandardCharsets.UTF_8);

	@Override
	public void append(Object value) throws IOException {
		String text = value == null ? "" : value.toString();
		if (text.contains(";") || text.contains("\"") || text.contains("\n") || text.contains("\r")) {
			text = "\"" + text.replace("\"", "\"\"") + "\"";
		}
		writer.write(text);
	}

	@Override
	public void separator() throws IOException {
		writer.write(';');
	}

	@Override
	public void newLine() throws IOException {
		writer.write('\n');
	}

	@Override
	public byte[] toByteArray() {
		try {
			writer.flush();
		} catch (IOException e) {
			// a writer into memory does not fail
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}
}
