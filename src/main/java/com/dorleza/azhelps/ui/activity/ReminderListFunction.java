/*
 * Shared mapping that converts an emitted list of reminders into a Realm list via
 * RealmListConverter.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.utils.RealmListConverter;

import java.util.List;

import rx.functions.Func1;

final class ReminderListFunction implements Func1 {

    private static final ReminderListFunction INSTANCE = new ReminderListFunction();

    private ReminderListFunction() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        // The raw List cast checks only that the input is a List, not the type of its elements.
        return RealmListConverter.remindersToRealmList((List) input);
    }
}
