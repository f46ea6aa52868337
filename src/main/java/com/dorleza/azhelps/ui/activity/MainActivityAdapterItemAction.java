package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import rx.c.b_2;

/**
 * Passes each emitted NavigationTab to selectTab on the activity captured at creation. Other types
 * throw ClassCastException.
 */
final class MainActivityAdapterItemAction implements b_2 {
    private final MainActivity activity;

    private MainActivityAdapterItemAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static b_2 create(MainActivity mainActivity) {
        return new MainActivityAdapterItemAction(mainActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.selectTab((NavigationTab) obj);
    }
}
