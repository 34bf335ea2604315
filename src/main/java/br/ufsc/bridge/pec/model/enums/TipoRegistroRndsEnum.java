/*
 * Four record kinds; because they are stored by name, renaming a constant changes stored data.
 */
package br.ufsc.bridge.pec.model.enums;

/**
 * Kind of record sent to the national health data network (stored by name).
 */
public enum TipoRegistroRndsEnum {
	VACINACAO,
	ATENDIMENTO,
	PRESCRICAO_MEDICAMENTO,
	RESULTADO_EXAME
}
