// Stands in for the code maker's metafy library (br.ufsc.bridge.metafy), which no registry serves:
// the base of the M<Bean> metamodels, giving each property a type-safe name (its alias).
package br.ufsc.bridge.metafy;

import java.beans.Introspector;
import java.io.Serializable;

public class MetaBean<T> implements Serializable {

	private final MetaBean<?> parent;
	private final String alias;

	public MetaBean(Class<T> type) {
		this(null, type, null);
	}

	public MetaBean(MetaBean<?> parent, Class<T> type) {
		this(parent, type, Introspector.decapitalize(type.getSimpleName()));
	}

	public MetaBean(MetaBean<?> parent, Class<T> type, String alias) {
		this.parent = parent;
		this.alias = alias;
	}

	protected <F> MetaField<F> createField(Class<F> fieldType, String property) {
		return new MetaField<>(this, property);
	}

	protected <E> MetaList<E> createList(String property) {
		return new MetaList<>(this, property);
	}

	/** Dotted path of this bean from the root meta; null for a root meta. */
	public String getAlias() {
		return path(parent, alias);
	}

	static String path(MetaBean<?> owner, String name) {
		String ownerAlias = owner == null ? null : owner.getAlias();
		return ownerAlias == null ? name : ownerAlias + "." + name;
	}
}
