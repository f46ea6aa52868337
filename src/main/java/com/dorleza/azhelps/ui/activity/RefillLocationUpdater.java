/*
 * Consumer step at the end of a LatLng stream. It holds a strong reference to the activity for as
 * long as a subscription keeps this action, so the activity stays reachable until unsubscription.
 */
package com.dorleza.azhelps.ui.activity;

/**
 * Forwards each emitted LatLng to RefillRequestActivity.showPharmacyMap of the activity passed to
 * create.
 */
final class RefillLocationUpdater implements rx.functions.Action1 {

  private final RefillRequestActivity activity;

  private RefillLocationUpdater(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RefillRequestActivity activity) {
    return new RefillLocationUpdater(activity);
  }

  @Override public void call(Object object) {
    // A non-LatLng item throws ClassCastException; a null item is passed on as null.
    activity.showPharmacyMap(((com.google.android.gms.maps.model.LatLng) (com.google.android.gms.maps.model.LatLng) object));
  }
}
