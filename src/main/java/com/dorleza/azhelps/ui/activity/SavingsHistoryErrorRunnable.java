/*
 * Runnable that defers one error report. It captures a SavingsHistoryActivity and a Throwable at
 * create and, when run, calls handleLoadError with that same Throwable, so the report can be
 * posted to run later.
 */
package com.dorleza.azhelps.ui.activity;

final class SavingsHistoryErrorRunnable implements Runnable {

  private final SavingsHistoryActivity activity;

  private final java.lang.Throwable error;

  private SavingsHistoryErrorRunnable(SavingsHistoryActivity activity, java.lang.Throwable error) {
    this.activity = activity;
    this.error = error;
  }

  public static Runnable create(SavingsHistoryActivity activity, java.lang.Throwable error) {
    return new SavingsHistoryErrorRunnable(activity, error);
  }

  @Override public void run() {
    activity.handleLoadError(error);
  }
}
