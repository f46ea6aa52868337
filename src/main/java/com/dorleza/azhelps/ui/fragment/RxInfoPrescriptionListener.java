package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.adapter.PrescriptionAdapter;

/**
 * Opens the selected prescription through editMedication, holding the fragment for as long as
 * the adapter keeps this listener.
 */
final class RxInfoPrescriptionListener implements PrescriptionAdapter.PrescriptionSelectListener {
  private final RxInfoFragment fragment;

  private RxInfoPrescriptionListener(final RxInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static PrescriptionAdapter.PrescriptionSelectListener create(final RxInfoFragment fragment) {
    return new RxInfoPrescriptionListener(fragment);
  }

  @Override
  public void onPrescriptionSelected(Prescription prescription) {
    this.fragment.editMedication(prescription);
  }
}
