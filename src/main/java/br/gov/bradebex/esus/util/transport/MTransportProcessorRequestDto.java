/*
 * Describes TransportProcessorRequestDto's properties as typed Metafy fields, with one shared
 * instance in meta, so code can refer to properties through these fields.
 */
package br.gov.bradebex.esus.util.transport;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Metafy description of TransportProcessorRequestDto. The name strings must match the DTO property
 * names exactly.
 */
public class MTransportProcessorRequestDto extends MetaBean<TransportProcessorRequestDto> {

	public final static MTransportProcessorRequestDto meta = new MTransportProcessorRequestDto();

	/**
	 * Only four of the DTO's six properties have a field here; the origin type and the uuid have
	 * none.
	 */
	public final MetaField<byte[]> dadoSerializado = createField(byte[].class, "dadoSerializado");

	public final MetaField<Long> tipoDadoTransp = createField(Long.class, "tipoDadoTransp");

	public final MetaField<Boolean> validado = createField(Boolean.class, "validado");

	public final MetaField<String> version = createField(String.class, "version");

	public MTransportProcessorRequestDto() {
		super(TransportProcessorRequestDto.class);
	}

}
