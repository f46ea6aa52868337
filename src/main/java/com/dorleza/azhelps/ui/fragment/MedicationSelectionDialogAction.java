/*
 * Zero-argument Rx Action0 that tells the held MedicationSelectionDialog to show its progress
 * indicator each time it is invoked.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action0;

final class MedicationSelectionDialogAction implements Action0 {
  private final MedicationSelectionDialog dialog;

  private MedicationSelectionDialogAction(MedicationSelectionDialog dialog) {
    this.dialog = dialog;
  }

  public static Action0 create(MedicationSelectionDialog dialog) {
    return new MedicationSelectionDialogAction(dialog);
  }

  @Override
  public void call() {
      dialog.showProgress();
  }
}
