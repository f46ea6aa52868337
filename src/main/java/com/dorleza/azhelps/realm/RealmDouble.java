/*
 * Realm object wrapping one double, read and written through the realmGet$value and realmSet$value
 * proxy methods; equals, hashCode and toString all read the value through realmGet$value.
 */
package com.dorleza.azhelps.realm;

import io.realm.RealmDoubleRealmProxyInterface;
import io.realm.RealmObject;

public class RealmDouble extends RealmObject implements RealmDoubleRealmProxyInterface {

  private double value;

  public RealmDouble() {
  }

  public RealmDouble(double value) {
    this.value = value;
  }

  @Override
  public double realmGet$value() {
    return value;
  }

  @Override
  public void realmSet$value(double value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RealmDouble aDouble = (RealmDouble) o;

    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
    // the bit-based hash below.
    return Double.compare(aDouble.realmGet$value(), realmGet$value()) == 0;
  }

  @Override
  public int hashCode() {
    long temp = java.lang.Double.doubleToLongBits(realmGet$value());
    return (int) (temp ^ (temp >>> 32));
  }

  @Override
  public String toString() {
    return "RealmDouble(" + realmGet$value() + ")";
  }
}
