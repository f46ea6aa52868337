/*
 * Dialog click listener that forwards every click to the weekly picker fragment's onCancelClicked.
 * The dialog and the which value are passed unchanged, and no button is filtered out here.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

final class WeeklyPickerClickListener2 implements DialogInterface.OnClickListener {
  private final WeeklyPickerDialogFragment fragment;

  private WeeklyPickerClickListener2(WeeklyPickerDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(WeeklyPickerDialogFragment fragment) {
    return new WeeklyPickerClickListener2(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onCancelClicked(dialog, which);
  }
}
