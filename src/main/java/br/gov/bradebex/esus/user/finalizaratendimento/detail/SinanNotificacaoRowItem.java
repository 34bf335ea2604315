/*
 * A Lombok data bean; two rows with the same four field values are equal.
 */
package br.gov.bradebex.esus.user.finalizaratendimento.detail;

import lombok.Data;

/**
 * One notified disease: its id, CID-10 code, name and group; a line of the printed form.
 */
@Data
public class SinanNotificacaoRowItem {

	private Long id;
	private String cid10;
	private String nomeNotificacao;
	private String grupo;
}
