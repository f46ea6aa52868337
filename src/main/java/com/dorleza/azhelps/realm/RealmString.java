/*
 * Realm object wrapping one String, possibly null, with equals, hashCode and toString based on
 * that value read through realmGet$value.
 */
package com.dorleza.azhelps.realm;

import io.realm.RealmObject;
import io.realm.RealmStringRealmProxyInterface;

public class RealmString extends RealmObject implements RealmStringRealmProxyInterface {

  private String value;

  public RealmString() {
  }

  public RealmString(String value) {
    this.value = value;
  }

  public String getValue() {
    return realmGet$value();
  }

  @Override
  public void realmSet$value(String value) {
    this.value = value;
  }

  @Override
  public String realmGet$value() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RealmString that = (RealmString) o;

    // Null-aware comparison: two instances with null values are equal, and a null value never
    // equals a non-null one.
    return realmGet$value() != null ? realmGet$value().equals(that.realmGet$value()) : that.realmGet$value() == null;
  }

  @Override
  public int hashCode() {
    // A null value hashes to 0, which agrees with equals treating two nulls as equal.
    return realmGet$value() != null ? realmGet$value().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "RealmString(" + realmGet$value() + ")";
  }
}
