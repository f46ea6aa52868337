/*
 * Click listener binding one Medication to the prescription adapter: a tap calls
 * openPrescribingInfo with that medication and the tapped view. Instances come only from the
 * static create factory, since the constructor is private.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.Medication;

final class CreatePrescriptionInfoClickListener implements View.OnClickListener {
  private final CreatePrescriptionAdapter adapter;
  private final Medication medication;

  private CreatePrescriptionInfoClickListener(CreatePrescriptionAdapter adapter, Medication medication) {
    this.adapter = adapter;
    this.medication = medication;
  }

  public static View.OnClickListener create(CreatePrescriptionAdapter adapter, Medication medication) {
    return new CreatePrescriptionInfoClickListener(adapter, medication);
  }

  @Override public void onClick(View view) {
    adapter.openPrescribingInfo(medication, view);
  }
}
