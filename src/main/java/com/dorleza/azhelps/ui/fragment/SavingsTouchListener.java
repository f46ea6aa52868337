/*
 * Touch listener bound to one SavingsFragment that forwards every touch event to onCarouselTouch.
 */
package com.dorleza.azhelps.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

final class SavingsTouchListener implements View.OnTouchListener {
    private final SavingsFragment fragment;

    private SavingsTouchListener(SavingsFragment savingsFragment) {
        this.fragment = savingsFragment;
    }

    public static View.OnTouchListener create(SavingsFragment savingsFragment) {
        return new SavingsTouchListener(savingsFragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns the fragment's result as the Android consumed flag, so true stops further touch
        // handling for this event.
        return this.fragment.onCarouselTouch(view, motionEvent);
    }
}
