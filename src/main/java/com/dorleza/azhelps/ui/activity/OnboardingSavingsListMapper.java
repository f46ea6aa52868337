package com.dorleza.azhelps.ui.activity;

import java.util.List;

import io.realm.RealmResults;
import rx.functions.Func1;

final class OnboardingSavingsListMapper implements Func1 {
    private final OnboardingSavingsActivity activity;

    private OnboardingSavingsListMapper(OnboardingSavingsActivity onboardingSavingsActivity) {
        this.activity = onboardingSavingsActivity;
    }

    public static Func1 create(OnboardingSavingsActivity onboardingSavingsActivity) {
        return new OnboardingSavingsListMapper(onboardingSavingsActivity);
    }

    @Override
    public Object call(Object results) {
        // The value must be a RealmResults that also implements List. If either cast fails,
        // ClassCastException is thrown.
        return this.activity.toMedications((List) ((RealmResults) results));
    }
}
