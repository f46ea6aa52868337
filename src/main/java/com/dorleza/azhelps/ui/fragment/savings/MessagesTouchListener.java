/*
 * Touch listener for the retail message pager. It hands each touch, together with the auto-scroll
 * subscription captured at creation, to the fragment, so the first touch can stop automatic
 * scrolling.
 */
package com.dorleza.azhelps.ui.fragment.savings;

import android.view.MotionEvent;
import android.view.View;

import rx.Subscription;

final class MessagesTouchListener implements View.OnTouchListener {
    private final RetailSavingsBenefitFragment fragment;
    private final Subscription subscription;

    private MessagesTouchListener(RetailSavingsBenefitFragment fragment, Subscription subscription) {
        this.fragment = fragment;
        this.subscription = subscription;
    }

    static View.OnTouchListener create(RetailSavingsBenefitFragment fragment, Subscription subscription) {
        return new MessagesTouchListener(fragment, subscription);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The fragment returns false, so the pager still handles the touch itself.
        return fragment.onMessagesTouched(subscription, v, event);
    }
}
