package com.dorleza.azhelps.realm;

import io.realm.aq;
import io.realm.aw;

public class RealmDouble extends aw implements aq {

  private double value;

  public RealmDouble() {
  }

  public RealmDouble(double value) {
    this.value = value;
  }

  @Override
  public double a() {
    return value;
  }

  @Override
  public void a(double value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RealmDouble aDouble = (RealmDouble) o;

    // Double.compare makes NaN equal NaN and 0.0 differ from -0.0, matching hashCode.
    return Double.compare(aDouble.a(), a()) == 0;
  }

  @Override
  public int hashCode() {
    long temp = java.lang.Double.doubleToLongBits(a());
    // Folds the high and low 32 bits; 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000.
    return (int) (temp ^ (temp >>> 32));
  }

  @Override
  public String toString() {
    return "RealmDouble(" + a() + ")";
  }
}
