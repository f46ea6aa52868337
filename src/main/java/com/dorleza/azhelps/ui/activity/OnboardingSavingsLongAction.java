/*
 * Adapts an RxJava Action1 so that each emitted Long tick advances the onboarding carousel through
 * the activity.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class OnboardingSavingsLongAction implements Action1 {
    private final OnboardingSavingsActivity activity;

    private OnboardingSavingsLongAction(OnboardingSavingsActivity onboardingSavingsActivity) {
        this.activity = onboardingSavingsActivity;
    }

    public static Action1 create(OnboardingSavingsActivity onboardingSavingsActivity) {
        return new OnboardingSavingsLongAction(onboardingSavingsActivity);
    }

    @Override
    public void call(Object tick) {
        // A value that is not a Long throws ClassCastException.
        this.activity.advanceCarousel((Long) tick);
    }
}
