/*
 * Generic start/end pair whose Lombok-generated equality compares both endpoints, printed as
 * "start - end".
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RangeValue<T> {
  private T startValue;
  private T endValue;

  @Override
  public String toString() {
    return startValue + " - " + endValue;
  }
}
