/*
 * Runnable posted through runOnUiThread that asks the holder to create and show the fragment for
 * one tab. That tab is captured at creation, not read when the runnable runs.
 */
package com.dorleza.azhelps.ui.fragment.stackholder;

import com.dorleza.azhelps.ui.adapter.tabs.NavigationTab;

final class PageShowRunnable implements Runnable {
    private final StackHolderFragment holder;
    private final NavigationTab page;

    private PageShowRunnable(StackHolderFragment holder, NavigationTab page) {
        this.holder = holder;
        this.page = page;
    }

    static Runnable create(StackHolderFragment holder, NavigationTab page) {
        return new PageShowRunnable(holder, page);
    }

    @Override
    public void run() {
        holder.showPage(page);
    }
}
