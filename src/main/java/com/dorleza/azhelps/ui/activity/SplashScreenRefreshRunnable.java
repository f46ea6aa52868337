/*
 * Runnable that calls navigateToNextScreen on the captured SplashScreenActivity, a different
 * method from the goToNextScreen used by the continue and navigate runnables.
 */
package com.dorleza.azhelps.ui.activity;

final class SplashScreenRefreshRunnable implements Runnable {
  private final SplashScreenActivity activity;

  private SplashScreenRefreshRunnable(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashScreenActivity activity) {
    return new SplashScreenRefreshRunnable(activity);
  }

  @Override
  public void run() {
    activity.navigateToNextScreen();
  }
}
