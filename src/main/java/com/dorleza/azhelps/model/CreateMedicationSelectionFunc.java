/*
 * An RxJava Func1 that turns each emitted Prescription into whatever
 * MiddlewareMedicationSelection.createFrom returns. It holds no state, so one shared instance,
 * built once in the static initializer, is handed out by every factory call.
 */
package com.dorleza.azhelps.model;

import com.dorleza.azhelps.model.middleware.MiddlewareMedicationSelection;

import rx.functions.Func1;

final class CreateMedicationSelectionFunc implements Func1 {
    private static final CreateMedicationSelectionFunc instance;

    static {
        instance = new CreateMedicationSelectionFunc();
    }

    private CreateMedicationSelectionFunc() {
    }

    public static Func1 lambdaFactory$() {
        return CreateMedicationSelectionFunc.instance;
    }

    @Override
    public Object call(final Object prescription) {
        return MiddlewareMedicationSelection.createFrom((Prescription) prescription);
    }
}
