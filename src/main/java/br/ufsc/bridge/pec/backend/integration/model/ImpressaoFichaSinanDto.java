/*
 * Mutable bean with generated getters, setters, equals and toString. Every field is nullable and
 * is filled by the caller before gerarFichaSinan.
 */
package br.ufsc.bridge.pec.backend.integration.model;

import java.time.Instant;

import lombok.Data;

/**
 * What the SINAN form of one notification is printed from: the citizen, the health unit, the notifying
 * professional as the backend names them (userData), the attendance's date and the notified disease.
 */
@Data
public class ImpressaoFichaSinanDto {

	private Long cidadaoId;
	private Long unidadeId;
	private String userData;
	private Instant dataAtendimento;
	private Long notificacaoId;
	private String notificacaoCid10;
	private String nomeNotificacao;
	private String grupoNotificacao;
}
