/*
 * MetaBean metamodel giving EstrategiaSearchDTO's properties as typed MetaField constants, with a
 * shared static instance in meta.
 */
package br.gov.bradebex.esus.estrategia;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Metamodel of EstrategiaSearchDTO.
 */
public class MEstrategiaSearchDTO extends MetaBean<EstrategiaSearchDTO> {

	public static final MEstrategiaSearchDTO meta = new MEstrategiaSearchDTO();

	/**
	 * These names are plain strings that the compiler does not check against EstrategiaSearchDTO,
	 * so they must follow any field rename there.
	 */
	public final MetaField<Long> id = createField(Long.class, "id");
	public final MetaField<String> nome = createField(String.class, "nome");
	public final MetaField<String> identificador = createField(String.class, "identificador");

	public MEstrategiaSearchDTO() {
		super(EstrategiaSearchDTO.class);
	}
}
