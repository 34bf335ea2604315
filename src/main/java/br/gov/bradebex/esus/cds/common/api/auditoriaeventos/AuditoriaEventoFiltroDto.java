/*
 * Copies the two dates out of an AuditoriaFiltroDto when built. The fields are final and LocalDate
 * is immutable, so later changes to that filter object do not reach this one.
 */
package br.gov.bradebex.esus.cds.common.api.auditoriaeventos;

import br.ufsc.bridge.pec.backend.integration.model.auditoria.AuditoriaFiltroDto;

import java.time.LocalDate;

import lombok.Getter;

/**
 * The days an audit events report covers, from the first to the last (both included; a missing
 * bound leaves that side open).
 */
@Getter
public class AuditoriaEventoFiltroDto {

	private final LocalDate dataInicio;
	private final LocalDate dataFim;

	public AuditoriaEventoFiltroDto(AuditoriaFiltroDto filtro) {
		this.dataInicio = filtro.getDataInicio();
		this.dataFim = filtro.getDataFim();
	}
}
