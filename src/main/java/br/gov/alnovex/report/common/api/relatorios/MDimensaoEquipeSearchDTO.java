/*
 * Describes the properties of DimensaoEquipeSearchDTO as typed MetaField objects named id, nome,
 * ine, cnes and nomeUnidadeSaude. The shared meta instance has no parent; the other constructors
 * pass a parent bean and an optional alias unchanged to MetaBean.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoEquipeSearchDTO extends MetaBean<DimensaoEquipeSearchDTO> {
	public static final MDimensaoEquipeSearchDTO meta = new MDimensaoEquipeSearchDTO();

	public MDimensaoEquipeSearchDTO() {
		super(DimensaoEquipeSearchDTO.class);
	}

	public MDimensaoEquipeSearchDTO(final MetaBean<?> parentBean) {
		super((MetaBean)parentBean, DimensaoEquipeSearchDTO.class);
	}

	public MDimensaoEquipeSearchDTO(final MetaBean<?> parentBean, final String alias) {
		super((MetaBean)parentBean, DimensaoEquipeSearchDTO.class, alias);
	}

	/**
	 * Each name string equals the matching property of DimensaoEquipeSearchDTO; renaming one there
	 * needs the same change here.
	 */
	public final MetaField<Long> id = createField(Long.class, "id");

	public final MetaField<String> nome = createField(String.class, "nome");

	public final MetaField<String> ine = createField(String.class, "ine");

	public final MetaField<String> cnes = createField(String.class, "cnes");

	public final MetaField<String> nomeUnidadeSaude = createField(String.class, "nomeUnidadeSaude");
}
