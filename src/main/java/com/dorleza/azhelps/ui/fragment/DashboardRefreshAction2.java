package com.dorleza.azhelps.ui.fragment;

/**
 * Runnable form of scheduleRefresh. It keeps the fragment strongly referenced until it is
 * released.
 */
final class DashboardRefreshAction2 implements Runnable {
  private final DashboardFragment fragment;

  private DashboardRefreshAction2(DashboardFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(DashboardFragment fragment) {
    return new DashboardRefreshAction2(fragment);
  }

  @Override
  public void run() {
    fragment.scheduleRefresh();
  }
}
