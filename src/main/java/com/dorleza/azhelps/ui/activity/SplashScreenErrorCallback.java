/*
 * Raw Action1 that casts the emitted value to Throwable and delivers it to
 * SplashScreenActivity.onGeneralInfoError; a value of any other type fails the cast first.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class SplashScreenErrorCallback implements Action1 {
  private final SplashScreenActivity activity;

  private SplashScreenErrorCallback(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SplashScreenActivity activity) {
    return new SplashScreenErrorCallback(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onGeneralInfoError((Throwable) throwable);
  }
}
