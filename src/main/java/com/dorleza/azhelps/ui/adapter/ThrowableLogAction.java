package com.dorleza.azhelps.ui.adapter;

/**
 * Shared stateless error callback that casts its argument to Throwable and prints the stack trace.
 */
final class ThrowableLogAction implements rx.c.b_2 {
    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
