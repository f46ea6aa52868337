/*
 * Stateless error callback shared through one instance: it casts the emitted value to Throwable
 * and prints its stack trace.
 */
package com.dorleza.azhelps.ui.adapter;

final class ThrowableLogAction implements rx.functions.Action1 {
    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
