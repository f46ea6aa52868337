/*
 * Runnable bound to one SavingsHistoryActivity whose run calls loadSavingsHistory, so the load can
 * be posted or scheduled as a task.
 */
package com.dorleza.azhelps.ui.activity;

final class SavingsHistoryRefreshRunnable implements Runnable {

  private final SavingsHistoryActivity activity;

  private SavingsHistoryRefreshRunnable(SavingsHistoryActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SavingsHistoryActivity activity) {
    return new SavingsHistoryRefreshRunnable(activity);
  }

  @Override public void run() {
    activity.loadSavingsHistory();
  }
}
