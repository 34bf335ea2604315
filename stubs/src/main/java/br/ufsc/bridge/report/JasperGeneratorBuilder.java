// Stands in for the code maker's report library (br.ufsc.bridge.report), which no registry serves:
// gathers what a JasperReports template is filled with (its path, parameters, header filters and
// data); JasperCacheGenerator compiles, fills and exports it.
package br.ufsc.bridge.report;

import br.ufsc.bridge.report.api.HasEstado;
import br.ufsc.bridge.report.api.HasMunicipio;
import br.ufsc.bridge.report.api.HasUnidadeSaude;
import br.ufsc.bridge.report.api.HasUsuario;
import br.ufsc.bridge.report.api.ReportFilterGender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class JasperGeneratorBuilder {

	private final String path;
	private final Map<String, Object> parametros = new HashMap<>();
	private final List<Filter> filters = new ArrayList<>();
	private Collection<?> data;

	private JasperGeneratorBuilder(String path) {
		this.path = path;
	}

	/**
	 * The template's classpath name without extension, e.g. "/jasper/x/relatorio" for
	 * jasper/x/relatorio.jrxml.
	 */
	public static JasperGeneratorBuilder create(String path) {
		return new JasperGeneratorBuilder(path);
	}

	/**
	 * Header parameters ESTADO, MUNICIPIO, UNIDADE_SAUDE and USUARIO from the selector's Has* names.
	 */
	public JasperGeneratorBuilder filter(Object filter) {
		if (filter instanceof HasEstado) {
			parametros.put("ESTADO", ((HasEstado) filter).getNomeEstado());
		}
		if (filter instanceof HasMunicipio) {
			parametros.put("MUNICIPIO", ((HasMunicipio) filter).getNomeMunicipio());
		}
		if (filter instanceof HasUnidadeSaude) {
			parametros.put("UNIDADE_SAUDE", ((HasUnidadeSaude) filter).getNomeUnidadeSaude());
		}
		if (filter instanceof HasUsuario) {
			parametros.put("USUARIO", ((HasUsuario) filter).getNomeUsuario());
		}
		return this;
	}

	/** The rows of the detail band, read as beans. */
	public JasperGeneratorBuilder data(Collection<?> data) {
		this.data = data;
		return this;
	}

	/** One bean as the only row. */
	public JasperGeneratorBuilder dataObject(Object data) {
		this.data = Collections.singletonList(data);
		return this;
	}

	public JasperGeneratorBuilder parametro(String name, Object value) {
		parametros.put(name, value);
		return this;
	}

	public JasperGeneratorBuilder titulo(String titulo) {
		return parametro("TITULO", titulo);
	}

	public JasperGeneratorBuilder customFilter(String label, Object value, int order) {
		return customFilter(label, value, order, ReportFilterGender.MASC);
	}

	/**
	 * A header filter line; lines are ordered by order (equal orders keep the order of the calls). A
	 * null value reads "Todos" or "Todas" after the label's gender.
	 */
	public JasperGeneratorBuilder customFilter(String label, Object value, int order, ReportFilterGender gender) {
		filters.add(new Filter(label, value, order, gender));
		return this;
	}

	public String getPath() {
		return path;
	}

	/** The parameters, with FILTROS holding the filter lines ("label: value", one a line). */
	public Map<String, Object> getParametros() {
		Map<String, Object> result = new HashMap<>(parametros);
		result.put("FILTROS", filters.stream().sorted(Comparator.comparingInt(f -> f.order)).map(Filter::toString)
				.collect(Collectors.joining("\n")));
		return result;
	}

	public JRDataSource getDataSource() {
		return data == null ? new JREmptyDataSource(1) : new JRBeanCollectionDataSource(data);
	}

	private static class Filter {
		private final String label;
		private final Object value;
		private final int order;
		private final ReportFilterGender gender;

		Filter(String label, Object value, int order, ReportFilterGender gender) {
			this.label = label;
			this.value = value;
			this.order = order;
			this.gender = gender;
		}

		@Override
		public String toString() {
			return label + ": " + (value != null ? value : ReportFilterGender.FEM.equals(gender) ? "Todas" : "Todos");
		}
	}
}
