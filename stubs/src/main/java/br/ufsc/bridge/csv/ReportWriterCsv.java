// Stands in for the code maker's CSV library (br.ufsc.bridge.csv), which no registry serves:
// a report CSV; build() writes its header block (title, place, processing date, user, the
// report's filters in order) before the caller writes the rows.
package br.ufsc.bridge.csv;

import br.ufsc.bridge.pec.backend.integration.ReportWriteableCsv;
import br.ufsc.bridge.report.api.ReportFilterGender;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ReportWriterCsv extends WriterCsv implements ReportWriteableCsv {

	/** Header lines: parameter name and its label. */
	private static final String[][] HEADER = { { "ESTADO", "Estado" }, { "MUNICIPIO", "Município" },
			{ "UNIDADE_SAUDE", "Unidade de saúde" }, { "DATA_PROCESSAMENTO", "Dados processados até" },
			{ "USUARIO", "Usuário" } };

	private final Map<String, Object> parametros;
	private final List<Object[]> filters = new ArrayList<>();

	public ReportWriterCsv(Map<String, Object> parametros) throws UnsupportedEncodingException {
		this.parametros = parametros;
	}

	@Override
	public ReportWriterCsv customFilter(String label, Object value) {
		return customFilter(label, value, Integer.MAX_VALUE);
	}

	@Override
	public ReportWriterCsv customFilter(String label, Object value, int order) {
		return customFilter(label, value, order, ReportFilterGender.MASC);
	}

	/**
	 * Filters are written by order (equal orders keep the order of the calls); a null value reads
	 * "Todos" or "Todas" after the label's gender.
	 */
	@Override
	public ReportWriterCsv customFilter(String label, Object value, int order, ReportFilterGender gender) {
		filters.add(new Object[] { label, value != null ? value : ReportFilterGender.FEM.equals(gender) ? "Todas" : "Todos", order });
		return this;
	}

	public void build() throws IOException {
		line(parametros.get("TITULO"));
		for (String[] header : HEADER) {
			Object value = parametros.get(header[0]);
			if (value != null) {
				line(header[1], value instanceof Date ? new SimpleDateFormat("dd/MM/yyyy").format(value) : value);
			}
		}
		filters.sort(Comparator.comparingInt(f -> (Integer) f[2]));
		for (Object[] filter : filters) {
			line(filter[0], filter[1]);
		}
		if (parametros.get("MENSAGEM_VINCULACAO_EQUIPE") != null) {
			line(parametros.get("MENSAGEM_VINCULACAO_EQUIPE"));
		}
		newLine();
	}

	private void line(Object... cells) throws IOException {
		for (int i = 0; i < cells.length; i++) {
			if (i > 0) {
				separator();
			}
			append(cells[i]);
		}
		newLine();
	}
}
