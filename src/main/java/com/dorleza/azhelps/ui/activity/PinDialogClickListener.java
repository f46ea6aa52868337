/*
 * Dialog click listener that binds a String fixed at creation to
 * SecurityPinActivity.onConfirmPinClicked, passing the clicked dialog and button index alongside
 * it; a different value needs a new listener.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class PinDialogClickListener implements DialogInterface.OnClickListener {
  private final SecurityPinActivity activity;

  private final String text;

  private PinDialogClickListener(SecurityPinActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  public static DialogInterface.OnClickListener create(SecurityPinActivity activity, String text) {
    return new PinDialogClickListener(activity, text);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onConfirmPinClicked(text, dialog, which);
  }
}
