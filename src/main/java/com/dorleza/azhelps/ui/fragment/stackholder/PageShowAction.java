/*
 * Subscriber for the filtered tab stream. Each matching tab makes the holder post a page rebuild
 * through runOnUiThread, so the fragment transaction runs on the main thread.
 */
package com.dorleza.azhelps.ui.fragment.stackholder;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

import rx.functions.Action1;

final class PageShowAction implements Action1<NavigationTab> {
    private final StackHolderFragment holder;

    private PageShowAction(StackHolderFragment holder) {
        this.holder = holder;
    }

    static Action1<NavigationTab> create(StackHolderFragment holder) {
        return new PageShowAction(holder);
    }

    @Override
    public void call(NavigationTab navigationTab) {
        holder.showPageOnUiThread(navigationTab);
    }
}
