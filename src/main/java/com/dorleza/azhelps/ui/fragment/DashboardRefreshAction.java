/*
 * Adapts the fragment's openFilter into an RxJava Action0 so that a no-argument callback can open
 * the filter. The fragment is bound once in create and held for the action's whole lifetime.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action0;

final class DashboardRefreshAction implements Action0 {
    private final DashboardFragment fragment;

    private DashboardRefreshAction(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    /**
     * Each call builds a new action. A null fragment is not rejected here; it fails only when call
     * runs.
     */
    public static Action0 create(DashboardFragment dashboardFragment) {
        return new DashboardRefreshAction(dashboardFragment);
    }

    /**
     * No-argument callback that triggers openFilter on the held fragment.
     */
    @Override
    public void call() {
        this.fragment.openFilter();
    }
}
