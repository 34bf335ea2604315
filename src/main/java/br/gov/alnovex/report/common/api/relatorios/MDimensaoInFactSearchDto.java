/*
 * Describes DimensaoInFactSearchDto through MetaBean with a single String field named descricao;
 * the static meta instance has no parent, and the other constructors forward a parent bean and an
 * optional alias to MetaBean.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoInFactSearchDto extends MetaBean<DimensaoInFactSearchDto> {
	public static final MDimensaoInFactSearchDto meta = new MDimensaoInFactSearchDto();

	public MDimensaoInFactSearchDto() {
		super(DimensaoInFactSearchDto.class);
	}

	public MDimensaoInFactSearchDto(final MetaBean<?> parentBean) {
		super((MetaBean)parentBean, DimensaoInFactSearchDto.class);
	}

	public MDimensaoInFactSearchDto(final MetaBean<?> parentBean, final String alias) {
		super((MetaBean)parentBean, DimensaoInFactSearchDto.class, alias);
	}

	public final MetaField<String> descricao = createField(String.class, "descricao");
}
