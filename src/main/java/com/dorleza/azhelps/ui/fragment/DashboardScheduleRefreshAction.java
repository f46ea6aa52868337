/*
 * Runnable that calls the dashboard fragment's scheduleRefresh each time it runs. This lets the
 * call be deferred by anything that accepts a Runnable.
 */
package com.dorleza.azhelps.ui.fragment;

final class DashboardScheduleRefreshAction implements Runnable {
  private final DashboardFragment fragment;

  private DashboardScheduleRefreshAction(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(DashboardFragment fragment) {
    return new DashboardScheduleRefreshAction(fragment);
  }

  @Override
  public void run() {
    fragment.scheduleRefresh();
  }
}
