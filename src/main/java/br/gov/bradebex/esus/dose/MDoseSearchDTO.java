/*
 * MetaBean metamodel that exposes DoseSearchDTO's three properties as typed MetaField constants,
 * shared through the static meta instance.
 */
package br.gov.bradebex.esus.dose;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Metamodel of DoseSearchDTO.
 */
public class MDoseSearchDTO extends MetaBean<DoseSearchDTO> {

	public static final MDoseSearchDTO meta = new MDoseSearchDTO();

	/**
	 * The compiler does not check these strings against the bean, so a field renamed in
	 * DoseSearchDTO must be renamed here too.
	 */
	public final MetaField<Long> id = createField(Long.class, "id");
	public final MetaField<String> nome = createField(String.class, "nome");
	public final MetaField<String> identificador = createField(String.class, "identificador");

	public MDoseSearchDTO() {
		super(DoseSearchDTO.class);
	}
}
