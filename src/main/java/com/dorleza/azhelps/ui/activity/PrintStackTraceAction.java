package com.dorleza.azhelps.ui.activity;

import rx.c.b_2;

/**
 * Prints the Throwable to standard error. Nothing is rethrown, so the error stops here.
 */
final class PrintStackTraceAction implements b_2 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
