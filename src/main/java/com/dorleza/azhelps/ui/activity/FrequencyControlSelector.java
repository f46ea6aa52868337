/*
 * Shared RxJava mapping that reads the frequency-control flag of a reminder form item.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

import rx.functions.Func1;

final class FrequencyControlSelector implements Func1 {

    private static final FrequencyControlSelector INSTANCE = new FrequencyControlSelector();

    private FrequencyControlSelector() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        // Follows the same pattern as the other item selectors; a null item throws
        // NullPointerException here.
        return ((CreateReminderItem) input).isFrequencyControl();
    }
}
