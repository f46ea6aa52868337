/*
 * Click listener that binds one Medication to one RefillRequestActivity. Each click calls
 * onPrescribingInfoTapped with that medication and the clicked view, so each medication needs its
 * own listener instance from create.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillMedicationClickListener implements android.view.View.OnClickListener {

  private final RefillRequestActivity activity;

  private final com.dorleza.azhelps.model.Medication medication;

  private RefillMedicationClickListener(RefillRequestActivity activity,
      com.dorleza.azhelps.model.Medication medication) {
    this.activity = activity;
    this.medication = medication;
  }

  public static android.view.View.OnClickListener create(RefillRequestActivity activity,
      com.dorleza.azhelps.model.Medication medication) {
    return new RefillMedicationClickListener(activity, medication);
  }

  @Override public void onClick(android.view.View view) {
    activity.onPrescribingInfoTapped(medication, view);
  }
}
