package com.dorleza.azhelps.ui.activity;

import java.util.List;

import rx.c.b_2;

/**
 * Hands each emitted List to showOffers on the captured OnboardingSavingsActivity. Element types
 * are not checked here.
 */
final class OnboardingSavingsListAction implements b_2 {
    private final OnboardingSavingsActivity activity;

    private OnboardingSavingsListAction(OnboardingSavingsActivity onboardingSavingsActivity) {
        this.activity = onboardingSavingsActivity;
    }

    public static b_2 create(OnboardingSavingsActivity onboardingSavingsActivity) {
        return new OnboardingSavingsListAction(onboardingSavingsActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.showOffers((List) obj);
    }
}
