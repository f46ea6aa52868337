/*
 * Routes dialog button clicks to InformationFragment.onDialogClick, passing the dialog and the
 * which code unchanged, so the fragment decides what each button does.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

final class InformationDialogClickListener implements DialogInterface.OnClickListener {
  private final InformationFragment fragment;

  private InformationDialogClickListener(InformationFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(InformationFragment fragment) {
    return new InformationDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      // Holds a strong reference to the fragment for as long as the dialog keeps this listener.
      fragment.onDialogClick(dialog,which);
  }
}
