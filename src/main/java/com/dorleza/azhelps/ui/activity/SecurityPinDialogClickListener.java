/*
 * Dialog click listener holding only a SecurityPinActivity; every click it receives goes to
 * onTooManyAttemptsDismissed with the dialog and button index unchanged, whichever button it is
 * attached to.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class SecurityPinDialogClickListener implements DialogInterface.OnClickListener {
  private final SecurityPinActivity activity;

  private SecurityPinDialogClickListener(SecurityPinActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SecurityPinActivity activity) {
    return new SecurityPinDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onTooManyAttemptsDismissed(dialog, which);
  }
}
