package com.dorleza.azhelps.ui.activity;

/**
 * Passes each emitted Prescription to bindPrescription of the captured activity. Other types throw
 * ClassCastException.
 */
final class RefillPrescriptionHandler implements rx.functions.Action1 {

  private final RefillRequestActivity activity;

  private RefillPrescriptionHandler(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RefillRequestActivity activity) {
    return new RefillPrescriptionHandler(activity);
  }

  @Override public void call(Object object) {
    activity.bindPrescription(((com.dorleza.azhelps.model.Prescription) (com.dorleza.azhelps.model.Prescription) object));
  }
}
