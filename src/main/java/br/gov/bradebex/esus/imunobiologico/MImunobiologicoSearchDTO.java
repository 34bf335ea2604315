/*
 * MetaBean metamodel of ImunobiologicoSearchDTO, reached through the static meta instance, with
 * one typed MetaField per property.
 */
package br.gov.bradebex.esus.imunobiologico;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Metamodel of ImunobiologicoSearchDTO.
 */
public class MImunobiologicoSearchDTO extends MetaBean<ImunobiologicoSearchDTO> {

	public static final MImunobiologicoSearchDTO meta = new MImunobiologicoSearchDTO();

	/**
	 * The property name passed to createField is not checked at compile time, so it must track
	 * renames in ImunobiologicoSearchDTO.
	 */
	public final MetaField<Long> id = createField(Long.class, "id");
	public final MetaField<String> nome = createField(String.class, "nome");
	public final MetaField<String> identificador = createField(String.class, "identificador");

	public MImunobiologicoSearchDTO() {
		super(ImunobiologicoSearchDTO.class);
	}
}
