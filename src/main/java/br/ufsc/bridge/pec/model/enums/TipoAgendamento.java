/*
 * Two constants. Appending a new one keeps the stored ordinals; inserting one before RESERVA
 * shifts them.
 */
package br.ufsc.bridge.pec.model.enums;

/**
 * Kind of a schedule entry: an appointment of a citizen or a slot the professional reserves
 * (with a MotivoReserva). Stored by ordinal (TB_AGENDADO.TP_AGENDAMENTO): keep the order.
 */
public enum TipoAgendamento {
	CONSULTA,
	RESERVA
}
