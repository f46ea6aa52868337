/*
 * Adapts an RxJava Action1 so that each emitted list of medications is shown through the
 * onboarding activity's showOffers.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;

import rx.functions.Action1;

final class OnboardingSavingsListAction implements Action1 {
    private final OnboardingSavingsActivity activity;

    private OnboardingSavingsListAction(OnboardingSavingsActivity onboardingSavingsActivity) {
        this.activity = onboardingSavingsActivity;
    }

    public static Action1 create(OnboardingSavingsActivity onboardingSavingsActivity) {
        return new OnboardingSavingsListAction(onboardingSavingsActivity);
    }

    @Override
    public void call(Object medications) {
        // The cast is to a raw List, so element types are not checked here.
        this.activity.showOffers((List) medications);
    }
}
