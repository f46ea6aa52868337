package com.dorleza.azhelps.ui.activity;

import rx.c.b_2;

/**
 * Prints the Throwable to standard error and rethrows nothing, so the stream's error ends here.
 */
final class MedicationDetailStackTraceAction implements b_2 {
    private static final MedicationDetailStackTraceAction INSTANCE = new MedicationDetailStackTraceAction();

    private MedicationDetailStackTraceAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
