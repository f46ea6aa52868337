/*
 * Raw Action1 passing an emitted Throwable to SplashScreenActivity.onSyncError; the explicit cast
 * means a non-Throwable value throws ClassCastException instead of reaching the activity.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class SplashScreenFailureCallback implements Action1 {
  private final SplashScreenActivity activity;

  private SplashScreenFailureCallback(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SplashScreenActivity activity) {
    return new SplashScreenFailureCallback(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onSyncError((Throwable) throwable);
  }
}
