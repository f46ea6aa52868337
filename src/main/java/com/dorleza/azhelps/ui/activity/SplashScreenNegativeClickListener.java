/*
 * Dialog click listener that sends every click to SplashScreenActivity.onOpenSettingsClicked,
 * passing the dialog and button index through; which button triggers it depends on where the
 * listener is attached.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class SplashScreenNegativeClickListener implements DialogInterface.OnClickListener {
  private final SplashScreenActivity activity;

  private SplashScreenNegativeClickListener(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SplashScreenActivity activity) {
    return new SplashScreenNegativeClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onOpenSettingsClicked(dialog, which);
  }
}
