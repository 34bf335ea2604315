/*
 * Reads foreign keys by reflection from the generated table classes. Both methods scan the public
 * ForeignKey fields of a table's class: isParentTo tests each field's type argument against
 * another table's class, and getForeignKeysByOwnerTable turns the field names into constraint
 * names.
 */
package br.gov.bradebex.esus.sql;

import com.mysema.query.sql.ForeignKey;
import com.mysema.query.sql.RelationalPath;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Foreign keys as the generated table classes carry them (one {@code ForeignKey<QTarget>} field per constraint
 * of db/schema.sql, named after the constraint).
 */
public class QAllForeignKeysHelper {

	/** Whether child owns a foreign key that points at parent. */
	public boolean isParentTo(RelationalPath<?> parent, RelationalPath<?> child) {
		for (Field field : foreignKeyFields(child)) {
			Type type = field.getGenericType();
			if (type instanceof ParameterizedType
					&& ((ParameterizedType) type).getActualTypeArguments()[0].equals(parent.getClass())) {
				return true;
			}
		}
		return false;
	}

	/** The constraint names of the foreign keys that the table owns. */
	public List<String> getForeignKeysByOwnerTable(RelationalPath<?> table) {
		List<String> names = new ArrayList<>();
		for (Field field : foreignKeyFields(table)) {
			// An underscore goes between a lowercase letter or digit and the capital after it,
			// then everything is lowercased: fkAgendadoProf gives fk_agendado_prof.
			names.add(field.getName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase());
		}
		return names;
	}

	private static List<Field> foreignKeyFields(RelationalPath<?> table) {
		List<Field> fields = new ArrayList<>();
		for (Field field : table.getClass().getFields()) {
			if (ForeignKey.class.isAssignableFrom(field.getType())) {
				fields.add(field);
			}
		}
		return fields;
	}
}
