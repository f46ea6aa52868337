/*
 * Touch listener that lets the welcome activity's onPagerTouch decide how each touch event is
 * handled.
 */
package com.dorleza.azhelps.ui.activity;

import android.view.MotionEvent;
import android.view.View;

final class WelcomeOnTouchListener implements View.OnTouchListener {

    private final WelcomeAndTermsOfUseActivity activity;

    private WelcomeOnTouchListener(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        activity = welcomeAndTermsOfUseActivity;
    }

    public static View.OnTouchListener create(WelcomeAndTermsOfUseActivity welcomeAndTermsOfUseActivity) {
        return new WelcomeOnTouchListener(welcomeAndTermsOfUseActivity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The returned boolean is Android's consumed flag. True stops the view's own touch
        // handling, and false lets the view handle the event as usual.
        return activity.onPagerTouch(view, event);
    }
}
