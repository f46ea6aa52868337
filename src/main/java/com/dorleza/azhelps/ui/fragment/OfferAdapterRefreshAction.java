package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import rx.c.a_2;

/**
 * Holds the adapter, not a fragment; invoking it calls hideLoading and nothing else.
 */
final class OfferAdapterRefreshAction implements a_2 {
    private final LifestyleContentAdapter adapter;

    private OfferAdapterRefreshAction(LifestyleContentAdapter lifestyleContentAdapter) {
        this.adapter = lifestyleContentAdapter;
    }

    public static a_2 create(LifestyleContentAdapter lifestyleContentAdapter) {
        return new OfferAdapterRefreshAction(lifestyleContentAdapter);
    }

    @Override
    public void call() {
        this.adapter.hideLoading();
    }
}
