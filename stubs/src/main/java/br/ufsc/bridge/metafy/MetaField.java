// Stands in for the code maker's metafy library (br.ufsc.bridge.metafy), which no registry serves:
// one scalar property of a metamodel; its alias is the property name (dotted below a nested meta).
package br.ufsc.bridge.metafy;

import java.io.Serializable;

public class MetaField<T> implements Serializable {

	private final MetaBean<?> parent;
	private final Class<T> type;
	private final String name;

	MetaField(MetaBean<?> parent, Class<T> type, String name) {
		this.parent = parent;
		this.type = type;
		this.name = name;
	}

	public String getAlias() {
		return MetaBean.path(parent, name);
	}
}
