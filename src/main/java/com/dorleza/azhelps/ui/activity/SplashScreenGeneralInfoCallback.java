/*
 * Raw Action1 that casts each emitted value to GeneralInfo and passes it to
 * SplashScreenActivity.onGeneralInfoLoaded; a null emission passes the cast unchanged, while a
 * value of another type throws ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.GeneralInfo;
import rx.functions.Action1;

final class SplashScreenGeneralInfoCallback implements Action1 {
  private final SplashScreenActivity activity;

  private SplashScreenGeneralInfoCallback(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SplashScreenActivity activity) {
    return new SplashScreenGeneralInfoCallback(activity);
  }

  @Override
  public void call(Object generalInfo) {
    activity.onGeneralInfoLoaded((GeneralInfo) generalInfo);
  }
}
