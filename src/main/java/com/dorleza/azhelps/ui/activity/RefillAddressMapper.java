/*
 * Converts a geocoded android.location.Address into a Maps LatLng built from its latitude and
 * longitude, for use as an RxJava map step.
 */
package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared function. A non-Address input throws ClassCastException.
 */
final class RefillAddressMapper implements rx.functions.Func1 {

  private static final RefillAddressMapper instance = new RefillAddressMapper();

  private RefillAddressMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    // Both coordinates are read as doubles and used with no range check.
    return new com.google.android.gms.maps.model.LatLng(((android.location.Address) org).getLatitude(), ((android.location.Address) org).getLongitude());
  }
}
