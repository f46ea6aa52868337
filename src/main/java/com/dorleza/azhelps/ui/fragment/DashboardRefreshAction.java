package com.dorleza.azhelps.ui.fragment;

import rx.c.a_2;

final class DashboardRefreshAction implements a_2 {
    private final DashboardFragment fragment;

    private DashboardRefreshAction(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    public static a_2 create(DashboardFragment dashboardFragment) {
        return new DashboardRefreshAction(dashboardFragment);
    }

    /**
     * No-argument callback that triggers refreshDashboard on the held fragment.
     */
    @Override
    public void call() {
        this.fragment.refreshDashboard();
    }
}
