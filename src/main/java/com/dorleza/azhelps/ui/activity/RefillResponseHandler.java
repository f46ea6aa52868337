package com.dorleza.azhelps.ui.activity;

/**
 * Success callback. Each MedicationRefillResponse goes to handleRefillResponse of the activity
 * passed to create.
 */
final class RefillResponseHandler implements rx.functions.Action1 {

  private final RefillRequestActivity activity;

  private RefillResponseHandler(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RefillRequestActivity activity) {
    return new RefillResponseHandler(activity);
  }

  @Override public void call(Object object) {
    activity.handleRefillResponse(((com.dorleza.azhelps.model.MedicationRefillResponse) (com.dorleza.azhelps.model.MedicationRefillResponse) object));
  }
}
