/*
 * A Func1 that answers, for each emitted navigation tab, the main activity's isDifferentTab
 * result. This gives it the shape of a filter predicate.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import rx.functions.Func1;

final class MainActivityAdapterItemMapper implements Func1 {
    private final MainActivity activity;

    private MainActivityAdapterItemMapper(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Func1 create(MainActivity mainActivity) {
        return new MainActivityAdapterItemMapper(mainActivity);
    }

    @Override
    public Object call(Object tab) {
        // The result is boxed and returned as Object. A non-NavigationTab input throws
        // ClassCastException.
        return this.activity.isDifferentTab((NavigationTab) tab);
    }
}
