/*
 * Mutable bean. Each of detail, group1 and group2 carries the same three fields: a code, an
 * identifier and a description.
 */
package br.ufsc.bridge.pec.backend.integration.model;

import java.util.Map;

import lombok.Data;

/**
 * One line of a historical series: its groups and detail (code, identifier, description), the value
 * of each month of the period keyed by yyyyMM, and the total.
 */
@Data
public class RelatorioSerieHistoricaResultDto {

	private Long group2Codigo;
	private String group2Identificador;
	private String group2Descricao;
	private Long group1Codigo;
	private String group1Identificador;
	private String group1Descricao;
	private Long detailCodigo;
	private String detailIdentificador;
	private String detailDescricao;
	/**
	 * Keys are integers in yyyyMM form, so they sort in calendar order.
	 */
	private Map<Integer, Long> values;
	private Long valueTotal;
}
