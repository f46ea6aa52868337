/*
 * Shared Action1 that prints the stack trace of each emitted error. One instance is reused because
 * the class has no fields.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class MedicationDetailStackTraceAction implements Action1 {
    private static final MedicationDetailStackTraceAction INSTANCE = new MedicationDetailStackTraceAction();

    private MedicationDetailStackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
