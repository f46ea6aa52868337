/*
 * Runnable bound to a SplashScreenActivity whose run calls goToNextScreen, so that step can be
 * posted or scheduled wherever a plain Runnable is accepted.
 */
package com.dorleza.azhelps.ui.activity;

final class SplashScreenContinueRunnable implements Runnable {
  private final SplashScreenActivity activity;

  private SplashScreenContinueRunnable(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashScreenActivity activity) {
    return new SplashScreenContinueRunnable(activity);
  }

  @Override
  public void run() {
    activity.goToNextScreen();
  }
}
