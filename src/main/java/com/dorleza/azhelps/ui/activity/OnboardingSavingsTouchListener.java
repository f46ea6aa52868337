/*
 * Forwards touch events on the carousel to the onboarding activity, together with the Subscription
 * captured at creation.
 */
package com.dorleza.azhelps.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import rx.Subscription;

final class OnboardingSavingsTouchListener implements View.OnTouchListener {
    private final OnboardingSavingsActivity activity;
    /**
     * The Subscription passed to create is held and handed to the activity on every touch event.
     */
    private final Subscription subscription;

    private OnboardingSavingsTouchListener(OnboardingSavingsActivity onboardingSavingsActivity, Subscription subscription) {
        this.activity = onboardingSavingsActivity;
        this.subscription = subscription;
    }

    public static View.OnTouchListener create(OnboardingSavingsActivity onboardingSavingsActivity, Subscription subscription) {
        return new OnboardingSavingsTouchListener(onboardingSavingsActivity, subscription);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The activity's boolean result is returned to Android; true marks the event as consumed.
        return this.activity.onCarouselTouch(this.subscription, view, motionEvent);
    }
}
