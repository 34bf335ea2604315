// Stands in for the code maker's metafy library (br.ufsc.bridge.metafy), which no registry serves:
// one scalar property of a metamodel; its alias is the property name (dotted below a nested meta).
package br.ufsc.bridge.metafy;

import java.io.Serializable;

public class MetaField<T> implements Serializable {

	private final MetaBean<?> parent;
	private final String name;

	MetaField(MetaBean<?> parent, String name) {
		this.parent = parent;
		this.name = name;
	}

	public String getAlias() {
		return MetaBean.path(parent, name);
	}
}
