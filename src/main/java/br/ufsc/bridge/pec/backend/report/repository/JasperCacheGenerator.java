/*
 * Builds PDFs from JasperReports templates kept compiled in a map, keyed by the resource name
 * without a leading slash or a .jasper ending. generate fills the compiled main report with the
 * builder's parameters and data source, then exports it through the same context. That context
 * carries a repository placed before the default ones, which answers the filler's requests for
 * .jasper subreports by compiling the matching .jrxml into the same cache. The cache lives as long
 * as the component, so a changed template is picked up only after a restart.
 */
package br.ufsc.bridge.pec.backend.report.repository;

import br.ufsc.bridge.report.JasperGeneratorBuilder;
import br.ufsc.bridge.report.exception.JasperReportException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.SimpleJasperReportsContext;
import net.sf.jasperreports.repo.ReportResource;
import net.sf.jasperreports.repo.RepositoryService;
import net.sf.jasperreports.repo.Resource;

import org.springframework.stereotype.Component;

/**
 * Turns a report into PDF: compiles its template (the .jrxml of the builder's path, from the
 * classpath) once and keeps it, fills it with the builder's parameters and data and exports it.
 * Subreports that a template names as compiled files ("jasper/quadros/x.jasper") are the compiled
 * .jrxml of the same name, from the same cache.
 */
@Component
public class JasperCacheGenerator {

	/**
	 * Shared across threads. A name requested by two threads at once may be compiled twice, and
	 * the later put replaces the earlier entry.
	 */
	private final Map<String, JasperReport> cache = new ConcurrentHashMap<>();

	private final SimpleJasperReportsContext context = new SimpleJasperReportsContext();

	/**
	 * CompiledTemplates goes first, so it is asked before the default repositories; those still
	 * serve every request it answers with null.
	 */
	public JasperCacheGenerator() {
		List<RepositoryService> repositories = new ArrayList<>();
		repositories.add(new CompiledTemplates());
		repositories.addAll(DefaultJasperReportsContext.getInstance().getExtensions(RepositoryService.class));
		context.setExtensions(RepositoryService.class, repositories);
	}

	public byte[] generate(JasperGeneratorBuilder builder) throws JasperReportException {
		try {
			JasperPrint print = JasperFillManager.getInstance(context).fill(compiled(builder.getPath()), builder.getParametros(), builder.getDataSource());
			return JasperExportManager.getInstance(context).exportToPdf(print);
		} catch (JRException e) {
			// The JRException is wrapped in JasperReportException, keeping its message and cause.
			throw new JasperReportException(e.getMessage(), e);
		}
	}

	private JasperReport compiled(String path) throws JRException {
		// Example: "/jasper/quadros/x.jasper" becomes "jasper/quadros/x" and is read as
		// jasper/quadros/x.jrxml, while "relatorio" stays "relatorio". Only a trailing .jasper is
		// removed.
		String name = (path.startsWith("/") ? path.substring(1) : path).replaceFirst("\\.jasper$", "");
		JasperReport report = cache.get(name);
		if (report == null) {
			// Loaded from the classpath root through the class loader, which is why the leading
			// slash was dropped; try-with-resources closes the stream.
			try (InputStream template = JasperCacheGenerator.class.getClassLoader().getResourceAsStream(name + ".jrxml")) {
				if (template == null) {
					// A missing template surfaces as a JRException, which generate reports as
					// JasperReportException.
					throw new JRException("Report template not found: " + name + ".jrxml");
				}
				report = JasperCompileManager.getInstance(context).compile(template);
			} catch (IOException e) {
				throw new JRException(e);
			}
			// Only a successful compile is cached, so a failing template is read and compiled
			// again on every request.
			cache.put(name, report);
		}
		return report;
	}

	private class CompiledTemplates implements RepositoryService {

		@Override
		public Resource getResource(String uri) {
			// The untyped lookup never answers, so other repositories handle it.
			return null;
		}

		@Override
		public void saveResource(String uri, Resource resource) {
			// Nothing can be saved through this repository.
			throw new UnsupportedOperationException();
		}

		@Override
		public <K extends Resource> K getResource(String uri, Class<K> resourceType) {
			// Only report requests for names ending in .jasper are served here; anything else
			// falls through to the next repository.
			if (!ReportResource.class.equals(resourceType) || !uri.endsWith(".jasper")) {
				return null;
			}
			ReportResource resource = new ReportResource();
			try {
				// compiled(uri) strips a leading slash and the .jasper suffix, so a subreport
				// resolves to the same cache entry as a main report of that name.
				resource.setReport(compiled(uri));
			} catch (JRException e) {
				// This method cannot throw JRException, so the error is wrapped unchecked; a
				// missing subreport template makes the whole fill fail.
				throw new JRRuntimeException(e);
			}
			return resourceType.cast(resource);
		}
	}
}
