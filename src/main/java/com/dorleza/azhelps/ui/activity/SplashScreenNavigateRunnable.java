/*
 * Runnable whose run calls goToNextScreen on the captured SplashScreenActivity, the same target
 * SplashScreenContinueRunnable uses, so either can trigger that step.
 */
package com.dorleza.azhelps.ui.activity;

final class SplashScreenNavigateRunnable implements Runnable {
  private final SplashScreenActivity activity;

  private SplashScreenNavigateRunnable(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashScreenActivity activity) {
    return new SplashScreenNavigateRunnable(activity);
  }

  @Override
  public void run() {
    activity.goToNextScreen();
  }
}
