/*
 * Dialog click listener that forwards each click to the information fragment's onDialogClick. The
 * dialog and the which value are passed unchanged, so the fragment decides how to react to the
 * pressed button.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

final class InformationDialogClickListener2 implements DialogInterface.OnClickListener {
  private final InformationFragment fragment;

  private InformationDialogClickListener2(InformationFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(InformationFragment fragment) {
    return new InformationDialogClickListener2(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onDialogClick(dialog, which);
  }
}
