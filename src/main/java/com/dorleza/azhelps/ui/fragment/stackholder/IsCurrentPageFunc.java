/*
 * Event-bus filter for the stack holder: it keeps only tabs identical (==) to the holder's current
 * page, so each holder reacts just to its own tab.
 */
package com.dorleza.azhelps.ui.fragment.stackholder;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import rx.functions.Func1;

final class IsCurrentPageFunc implements Func1<NavigationTab, Boolean> {
    private final StackHolderFragment holder;

    private IsCurrentPageFunc(StackHolderFragment holder) {
        this.holder = holder;
    }

    static Func1<NavigationTab, Boolean> create(StackHolderFragment holder) {
        return new IsCurrentPageFunc(holder);
    }

    @Override
    public Boolean call(NavigationTab navigationTab) {
        return holder.isCurrentPage(navigationTab);
    }
}
