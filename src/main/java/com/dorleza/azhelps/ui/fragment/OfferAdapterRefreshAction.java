/*
 * Wraps the adapter's hideLoading as an RxJava Action0, so a stream's no-argument callback can
 * clear the adapter's loading state. The adapter is bound once through create.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.ui.adapter.LifestyleContentAdapter;
import rx.functions.Action0;

final class OfferAdapterRefreshAction implements Action0 {
    private final LifestyleContentAdapter adapter;

    private OfferAdapterRefreshAction(LifestyleContentAdapter lifestyleContentAdapter) {
        this.adapter = lifestyleContentAdapter;
    }

    public static Action0 create(LifestyleContentAdapter lifestyleContentAdapter) {
        return new OfferAdapterRefreshAction(lifestyleContentAdapter);
    }

    @Override
    public void call() {
        // A null adapter passed to create surfaces here as a NullPointerException.
        this.adapter.hideLoading();
    }
}
