/*
 * RxJava two-argument combiner that turns a User and a Prescription into the result of
 * buildRefillPair on the captured activity.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillUserPrescriptionCombiner implements rx.functions.Func2 {

  private final RefillRequestActivity activity;

  private RefillUserPrescriptionCombiner(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func2 create(RefillRequestActivity activity) {
    return new RefillUserPrescriptionCombiner(activity);
  }

  @Override public Object call(Object object, Object object2) {
    // Argument order matters: the first must be a User and the second a Prescription, or the cast
    // throws ClassCastException.
    return activity.buildRefillPair(((com.dorleza.azhelps.model.User) (com.dorleza.azhelps.model.User) object), ((com.dorleza.azhelps.model.Prescription) (com.dorleza.azhelps.model.Prescription) object2));
  }
}
