/*
 * Writes one report block to CSV: a blank line, the title, an optional note, a header row of
 * column titles, then one row per data element. Values are read by reflection: each registered
 * MetaField alias is resolved to a declared field on the first element's class, and that field's
 * getter is invoked on every element. Errors while resolving or reading a field are logged, not
 * thrown.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv;

import br.gov.braretro.common.utils.reflection.ReflectionUtils;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.backend.integration.WriteableCsv;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuadroListCsvReportLayout implements CsvReportLayout {
	private static final Logger log = LoggerFactory.getLogger(QuadroListCsvReportLayout.class);
	
	/**
	 * A LinkedHashMap keeps insertion order, so headers and values follow the addColumn order; a
	 * repeated title replaces its MetaField but keeps its first position.
	 */
	private Map<String, MetaField<?>> columns = new LinkedHashMap<String, MetaField<?>>();
	
	public void addColumn(String title, MetaField<?> metaField) {
		columns.put(title, metaField);
	}

	@Override
	public void write(WriteableCsv writerCsv, String title, String note, Collection<?> data) throws IOException{
		writerCsv.newLine();
		writerCsv.append(title);
		writerCsv.newLine();
		
		if(note != null) {
			writerCsv.append(note);
			writerCsv.newLine();
		}
		
		final Set<Map.Entry<String, MetaField<?>>> entrySet = columns.entrySet();
		
		for(Map.Entry<String, MetaField<?>> entry: entrySet) {
			String titleColumn = entry.getKey();
			writerCsv.append(titleColumn);
			writerCsv.separator();
		}
		
		writerCsv.newLine();
		
		// With no rows, only the title, the note and the header row are written.
		if(data.isEmpty()) {
			return;
		}
		
		final Class<?> clazz = data.iterator().next().getClass();
		final List<Field> fields = new LinkedList<Field>();
		
		for(Map.Entry<String, MetaField<?>> entry: entrySet) {
			MetaField<?> metaField = entry.getValue();
			try {
				// getDeclaredField only sees fields declared on that exact class; an alias not
				// found there is skipped, so each data row then has fewer values than there are
				// headers.
				Field field = clazz.getDeclaredField(metaField.getAlias());
				fields.add(field);
			} catch (NoSuchFieldException | SecurityException e) {
				log.error(e.getMessage(), e);
			}
		}

		for(Object object: data) {
			for(Field field: fields) {
				try {
					writerCsv.append(ReflectionUtils.getGetter(field).invoke(object));
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					log.error(e.getMessage(), e);
				}
				// The separator is written even after a failed read, so later values stay under
				// their own headers.
				writerCsv.separator();
			}
			writerCsv.newLine();
		}
	}

}
