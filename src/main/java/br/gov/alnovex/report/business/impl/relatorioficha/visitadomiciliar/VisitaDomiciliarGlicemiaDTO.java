/*
 * Holds glycemia counts split by measurement timing. Every counter is a Long that starts at zero,
 * and Lombok @Data supplies the accessors.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import lombok.Data;

@Data
public class VisitaDomiciliarGlicemiaDTO {

  private Long quantidadeGlicemia = 0L;
  private Long quantidadeJejum = 0L;
  private Long quantidadePre = 0L;
  private Long quantidadePos = 0L;
  private Long quantidadeNaoEspecificado = 0L;
  private Long quantidadeNaoInformado = 0L;
  private Long total = 0L;
  
}
