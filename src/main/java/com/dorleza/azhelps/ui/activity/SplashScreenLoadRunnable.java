/*
 * Runnable holding a SplashScreenActivity; running it calls fetchGeneralInfo on that activity,
 * with nothing else captured or returned.
 */
package com.dorleza.azhelps.ui.activity;

final class SplashScreenLoadRunnable implements Runnable {
  private final SplashScreenActivity activity;

  private SplashScreenLoadRunnable(SplashScreenActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashScreenActivity activity) {
    return new SplashScreenLoadRunnable(activity);
  }

  @Override
  public void run() {
    activity.fetchGeneralInfo();
  }
}
