/*
 * Adds a unit string to a range; the unit is appended after the endpoints when printed and is
 * compared along with them in equality.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.Objects;

public class RangeValueUnit<T> extends RangeValue<T> {
  private String unit;

  public RangeValueUnit(final T startValue, final T endValue, final String unit) {
    super(startValue, endValue);
    this.unit = unit;
  }

  @Override
  public String toString() {
    // A range from 1 to 5 with unit "kg" prints as "1 - 5 kg"; a null unit prints as "null".
    return super.toString() + " " + unit;
  }

  @Override
  public boolean equals(Object o) {
    // Null and plain RangeValue objects fail this check, even when their endpoints match.
    if (!(o instanceof RangeValueUnit)) {
      return false;
    }
    RangeValueUnit<T> rangeValueUnit = (RangeValueUnit<T>) o;

    // Equal when both endpoints match and the units are equal.
    return super.equals(o) && Objects.equals(unit, rangeValueUnit.getUnit());
  }

  public String getUnit() {
    return unit;
  }

}
