/*
 * Lombok bean for the innermost level of the vaccination tree, one row inside
 * FichaVacinacaoChildTransport.vacinas; codes are Long ids, and free-text values such as lot and
 * manufacturer are Strings.
 */
package br.gov.bradebex.esus.cds.transport.dto.vacinacao;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * One vaccine applied: immunobiological, strategy, dose, lot and manufacturer, and the details of
 * an earlier or foreign application.
 */
@Getter
@Setter
public class VacinaRowTransport {

	private Long imunobiologico;
	private Long estrategiaVacinacao;
	private Long dose;
	private String lote;
	private String fabricante;
	private Long grupoAtendimento;
	/**
	 * dataRegistroAnterior goes with stRegistroAnterior, but the class does not tie the two
	 * together, so either can be set alone.
	 */
	private Boolean stRegistroAnterior;
	private Date dataRegistroAnterior;
	private Boolean stAplicadoExterior;
	private Long viaAdministracao;
	private Long localAplicacao;
	private String cboPrescritor;
	private String motivoIndicacaoCid10;
	private Boolean stPesquisaClinica;
	private String anvisaProtocoloEstudo;
	private String anvisaProtocoloVersao;
	private String anvisaNumeroRegistro;

}
