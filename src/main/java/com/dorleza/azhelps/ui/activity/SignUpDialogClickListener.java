/*
 * Dialog click listener that forwards every click, whichever button it came from, to
 * SignUpActivity.onRetryClicked along with the dialog and the button index.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class SignUpDialogClickListener implements DialogInterface.OnClickListener {
  private final SignUpActivity activity;

  private SignUpDialogClickListener(SignUpActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SignUpActivity activity) {
    return new SignUpDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onRetryClicked(dialog, which);
  }
}
