/*
 * Dialog click listener that forwards every click, with its dialog and button index, to
 * SplashScreenActivity.onRetryDialogOk; it holds no state besides the activity reference.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class SplashScreenPositiveClickListener implements DialogInterface.OnClickListener {
  private final SplashScreenActivity activity;

  private SplashScreenPositiveClickListener(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SplashScreenActivity activity) {
    return new SplashScreenPositiveClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onRetryDialogOk(dialog, which);
  }
}
