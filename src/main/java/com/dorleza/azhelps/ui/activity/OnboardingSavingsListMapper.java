package com.dorleza.azhelps.ui.activity;

import java.util.List;

import io.realm.az;
import rx.c.g_2;

final class OnboardingSavingsListMapper implements g_2 {
    private final OnboardingSavingsActivity activity;

    private OnboardingSavingsListMapper(OnboardingSavingsActivity onboardingSavingsActivity) {
        this.activity = onboardingSavingsActivity;
    }

    public static g_2 create(OnboardingSavingsActivity onboardingSavingsActivity) {
        return new OnboardingSavingsListMapper(onboardingSavingsActivity);
    }

    @Override
    public Object call(Object obj) {
        // The value must be an az that also implements List. If either cast fails,
        // ClassCastException is thrown.
        return this.activity.toMedications((List) ((az) obj));
    }
}
