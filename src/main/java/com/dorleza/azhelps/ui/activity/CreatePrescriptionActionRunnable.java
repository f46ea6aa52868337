/*
 * Adapts an RxJava Action0 to CreatePrescriptionActivity. The factory captures the activity and a
 * LoadingFragment, and every call() hands that same fragment to the activity's onSaveError, with
 * no other work.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.fragment.LoadingFragment;
import rx.functions.Action0;

final class CreatePrescriptionActionRunnable implements Action0 {
  private final CreatePrescriptionActivity activity;

  private final LoadingFragment host;

  private CreatePrescriptionActionRunnable(CreatePrescriptionActivity activity,
      LoadingFragment host) {
    this.activity = activity;
    this.host = host;
  }

  public static Action0 create(CreatePrescriptionActivity activity, LoadingFragment host) {
    return new CreatePrescriptionActionRunnable(activity, host);
  }

  @Override
  public void call() {
    activity.onSaveError(host);
  }
}
