/*
 * Holds a Lombok bean with no checks and no units enforced; the values are boxed Double, Integer
 * or Long, so callers must test for null before unboxing, and tipoGlicemiaCapilar is kept apart
 * from glicemiaCapilar.
 */
package br.gov.bradebex.esus.cds.transport.dto.common;

import lombok.Getter;
import lombok.Setter;

/**
 * Measurements taken at a care contact; a value not measured is null.
 */
@Getter
@Setter
public class MedicoesTransport {

	private Double circunferenciaAbdominal;
	private Double perimetroPanturrilha;
	private Integer pressaoArterialSistolica;
	private Integer pressaoArterialDiastolica;
	private Integer frequenciaRespiratoria;
	private Integer frequenciaCardiaca;
	private Double temperatura;
	private Integer saturacaoO2;
	private Integer glicemiaCapilar;
	private Long tipoGlicemiaCapilar;
	private Double peso;
	private Double altura;
	private Double perimetroCefalico;

}
