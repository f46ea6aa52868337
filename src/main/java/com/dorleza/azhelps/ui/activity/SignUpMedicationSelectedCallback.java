/*
 * Listener for the medication selection dialog that remembers the list position it was created
 * for. When the dialog reports a chosen index, the stored position and that index both go to
 * SignUpActivity.onIndicationSelected; created with position 2 and told which 0, it calls
 * onIndicationSelected(2, 0).
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.fragment.MedicationSelectionDialog;

final class SignUpMedicationSelectedCallback
    implements MedicationSelectionDialog.OnMedicationIndicationSelectedListener {
  private final SignUpActivity activity;

  private final int position;

  private SignUpMedicationSelectedCallback(SignUpActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static MedicationSelectionDialog.OnMedicationIndicationSelectedListener create(
      SignUpActivity activity, int position) {
    return new SignUpMedicationSelectedCallback(activity, position);
  }

  @Override
  public void onIndicationSelected(int which) {
    activity.onIndicationSelected(position, which);
  }
}
