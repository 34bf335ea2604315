/*
 * Lists the same eight origin ids as TipoOrigemDadoTransporte, each paired with a display
 * description and a separate codigo. A stored id is turned back into a constant through a lookup
 * map that is built once, when the enum class initializes.
 */
package br.ufsc.bridge.pec.model.transmissao;

import br.ufsc.bridge.pec.model.common.GetDbEnumById;
import br.ufsc.bridge.pec.model.enums.ComboEnum;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum TipoOrigemDadoTransporteEnum implements ComboEnum<Long> {

	/**
	 * In every constant, codigo is id plus one; for example, CRIADO_LOCAL has id 1 and codigo 2.
	 */
	CRIADO_LOCAL( 1L, "CRIADO LOCAL", 2L ),
	RECEBIDO_ONLINE( 2L, "ONLINE", 3L ),
	IMPORTADO_ZIP( 3L, "ARQUIVO", 4L ),
	ORIGINADO_VERSAO_ANTERIOR_13( 4L, "< VERSÃO 1.3", 5L ),
	ACS( 5L, "E-SUS TERRITÓRIO", 6L ),
	AC( 6L, "AC", 7L ),
	APP_VACINACAO( 7L, "e-SUS Vacinação", 8L ),
	RECEBIDO_ONLINE_EXTERNO( 8L, "API de recebimento externo", 9L );

	private final Long id;
	private final String descricao;
	private final java.lang.Long codigo;

	/**
	 * Collectors.toMap throws IllegalStateException on a duplicate key, so adding a constant that
	 * reuses an id makes class initialization fail.
	 */
	private static final Map<Long, TipoOrigemDadoTransporteEnum> enumById = Arrays.stream( TipoOrigemDadoTransporteEnum.values() ).collect( Collectors.toMap( TipoOrigemDadoTransporteEnum::getId, e -> e ) );

	@GetDbEnumById
	public static TipoOrigemDadoTransporteEnum getTipoOrigemRecebidoById( Long id ) {
		return enumById.get( id );
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public java.lang.Long getCodigo() {
		return this.codigo;
	}

	private TipoOrigemDadoTransporteEnum( final java.lang.Long id, final String descricao, final java.lang.Long codigo ) {
		this.id = id;
		this.descricao = descricao;
		this.codigo = codigo;
	}
}
