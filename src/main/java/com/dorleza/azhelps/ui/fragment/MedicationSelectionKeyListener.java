/*
 * Forwards dialog key events to MedicationSelectionDialog.onDialogKey and returns its boolean,
 * which tells the framework whether the key was consumed; returning true stops default handling
 * such as dismissal on back.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MedicationSelectionKeyListener implements DialogInterface.OnKeyListener {
  private final MedicationSelectionDialog dialog;

  private MedicationSelectionKeyListener(MedicationSelectionDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnKeyListener create(MedicationSelectionDialog dialog) {
    return new MedicationSelectionKeyListener(dialog);
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      return dialog.onDialogKey(dialogInterface,keyCode,event);
  }
}
