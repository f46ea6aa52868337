package com.dorleza.azhelps.realm;

import io.realm.aw;
import io.realm.bc;

public class RealmString extends aw implements bc {

  private String value;

  public RealmString() {
  }

  public RealmString(String value) {
    this.value = value;
  }

  public String getValue() {
    return b();
  }

  @Override
  public void a(String value) {
    this.value = value;
  }

  @Override
  public String b() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RealmString that = (RealmString) o;

    // Two instances holding null are equal, and null never equals a non-null value.
    return b() != null ? b().equals(that.b()) : that.b() == null;
  }

  @Override
  public int hashCode() {
    // Null hashes to 0, so equal instances always have equal hashes.
    return b() != null ? b().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "RealmString(" + b() + ")";
  }
}
