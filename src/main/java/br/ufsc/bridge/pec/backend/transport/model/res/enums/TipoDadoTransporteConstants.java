/*
 * Fixed numeric ids, one per kind of transported record, held as boxed Long constants so they can
 * be matched directly against Long values read from the column.
 */
package br.ufsc.bridge.pec.backend.transport.model.res.enums;

/**
 * Ids of the transport types (TP_DADO_TRANSP of TB_DADO_TRANSP), one static Long per type. The
 * transport check reads every static field of this class as a Long, so it must hold no other
 * static field. TipoDadoTranspEnum takes its ids from here.
 */
public final class TipoDadoTransporteConstants {

	public static final Long CDS_CADASTRO_INDIVIDUAL = 2L;
	public static final Long CDS_CADASTRO_DOMICILIAR = 3L;
	/**
	 * The ids are not contiguous: nothing here holds 1 or 15, so code must not assume that every
	 * number from 2 to 16 is a defined type.
	 */
	public static final Long CDS_FICHA_ATENDIMENTO_INDIVIDUAL = 4L;
	public static final Long CDS_FICHA_ATENDIMENTO_ODONTOLOGICO = 5L;
	public static final Long CDS_FICHA_ATIVIDADE_COLETIVA = 6L;
	public static final Long CDS_FICHA_PROCEDIMENTOS = 7L;
	public static final Long CDS_FICHA_VISITA_DOMICILIAR = 8L;
	public static final Long ESUS_PEC_ATENDIMENTO = 9L;
	public static final Long CDS_FICHA_ATENDIMENTO_DOMICILIAR = 10L;
	public static final Long CDS_FICHA_AVALIACAO_ELEGIBILIDADE = 11L;
	public static final Long CDS_FICHA_CONSUMO_ALIMENTAR = 12L;
	public static final Long CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA = 13L;
	public static final Long CDS_FICHA_VACINACAO = 14L;
	/**
	 * These are boxed Long objects, so compare them with equals rather than ==.
	 */
	public static final Long ESUS_PEC_CUIDADO_COMPARTILHADO = 16L;

	/**
	 * The private constructor blocks instantiation; the class only holds the static constants.
	 */
	private TipoDadoTransporteConstants() {
	}

}
