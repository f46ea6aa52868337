/*
 * Shared, stateless RxJava mapping that reads the auto-refill reminder flag from a reminder form
 * item.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.CreateReminderItem;

import rx.functions.Func1;

final class AutoRefillSelector implements Func1 {

    private static final AutoRefillSelector INSTANCE = new AutoRefillSelector();

    private AutoRefillSelector() {
        // Instance creation blocked
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        // A null item throws NullPointerException at this call.
        return ((CreateReminderItem) input).isAutoRefillReminderOn();
    }
}
