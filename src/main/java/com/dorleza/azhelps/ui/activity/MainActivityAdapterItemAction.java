/*
 * Adapts an RxJava Action1 so that each emitted navigation tab is passed to the main activity's
 * selectTab.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import rx.functions.Action1;

final class MainActivityAdapterItemAction implements Action1 {
    private final MainActivity activity;

    private MainActivityAdapterItemAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Action1 create(MainActivity mainActivity) {
        return new MainActivityAdapterItemAction(mainActivity);
    }

    @Override
    public void call(Object tab) {
        // A value that is not a NavigationTab fails with ClassCastException.
        this.activity.selectTab((NavigationTab) tab);
    }
}
