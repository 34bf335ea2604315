/*
 * Mutable bean. The range is in whole days (LocalDate), with no time of day or zone.
 */
package br.ufsc.bridge.pec.backend.integration.model.auditoria;

import java.time.LocalDate;

import lombok.Data;

/**
 * An audit events report request: the user asking, the days it covers, and the component that prints
 * it (named on the report).
 */
@Data
public class AuditoriaFiltroDto {

	private Long usuarioId;
	private LocalDate dataInicio;
	private LocalDate dataFim;
	private String componenteGeradorImpressao;
}
