/*
 * Describes DimensaoMunicipioSearchDTO through MetaBean, with one typed MetaField for each of its
 * four properties. The static meta instance has no parent; the other constructors forward a parent
 * bean and an optional alias unchanged to MetaBean.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoMunicipioSearchDTO extends MetaBean<DimensaoMunicipioSearchDTO> {
	public static final MDimensaoMunicipioSearchDTO meta = new MDimensaoMunicipioSearchDTO();

	public MDimensaoMunicipioSearchDTO() {
		super(DimensaoMunicipioSearchDTO.class);
	}

	public MDimensaoMunicipioSearchDTO(final MetaBean<?> parentBean) {
		super((MetaBean)parentBean, DimensaoMunicipioSearchDTO.class);
	}

	public MDimensaoMunicipioSearchDTO(final MetaBean<?> parentBean, final String alias) {
		super((MetaBean)parentBean, DimensaoMunicipioSearchDTO.class, alias);
	}

	/**
	 * Each name string equals the matching property in DimensaoMunicipioSearchDTO, so renaming
	 * either side needs the other changed too.
	 */
	public final MetaField<Long> id = createField(Long.class, "id");

	public final MetaField<String> nome = createField(String.class, "nome");

	public final MetaField<String> nomeEstado = createField(String.class, "nomeEstado");

	public final MetaField<String> siglaEstado = createField(String.class, "siglaEstado");
}
