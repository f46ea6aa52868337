package com.dorleza.azhelps.ui.activity;

import rx.c.b_2;

/**
 * Forwards each emitted Long to advanceCarousel on the OnboardingSavingsActivity captured at
 * creation.
 */
final class OnboardingSavingsLongAction implements b_2 {
    private final OnboardingSavingsActivity activity;

    private OnboardingSavingsLongAction(OnboardingSavingsActivity onboardingSavingsActivity) {
        this.activity = onboardingSavingsActivity;
    }

    public static b_2 create(OnboardingSavingsActivity onboardingSavingsActivity) {
        return new OnboardingSavingsLongAction(onboardingSavingsActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.advanceCarousel((Long) obj);
    }
}
