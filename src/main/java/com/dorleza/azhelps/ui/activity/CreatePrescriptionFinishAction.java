/*
 * A no-argument RxJava action that calls onPrescriptionFinished on the captured activity, using
 * the LoadingFragment and Prescription fixed by create. The action receives no emitted value, so
 * both arguments come only from create.
 */
package com.dorleza.azhelps.ui.activity;

final class CreatePrescriptionFinishAction implements rx.functions.Action0 {

  private final CreatePrescriptionActivity activity;

  private final com.dorleza.azhelps.ui.fragment.LoadingFragment fragment;

  private final com.dorleza.azhelps.model.Prescription prescription;

  private CreatePrescriptionFinishAction(CreatePrescriptionActivity activity,
      com.dorleza.azhelps.ui.fragment.LoadingFragment fragment,
      com.dorleza.azhelps.model.Prescription prescription) {
    this.activity = activity;
    this.fragment = fragment;
    this.prescription = prescription;
  }

  public static rx.functions.Action0 create(CreatePrescriptionActivity activity,
      com.dorleza.azhelps.ui.fragment.LoadingFragment fragment,
      com.dorleza.azhelps.model.Prescription prescription) {
    return new CreatePrescriptionFinishAction(activity, fragment, prescription);
  }

  @Override public void call() {
    // The fields are final, so every invocation passes the same fragment and prescription.
    activity.onPrescriptionFinished(fragment, prescription);
  }
}
