/*
 * Adapts an RxJava Action1 so that an emitted error is passed to the medication detail screen's
 * onDeleteError.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class MedicationDetailErrorAction implements Action1 {
    private final MedicationDetailMain detailMain;

    private MedicationDetailErrorAction(MedicationDetailMain medicationDetailMain) {
        this.detailMain = medicationDetailMain;
    }

    public static Action1 create(MedicationDetailMain medicationDetailMain) {
        return new MedicationDetailErrorAction(medicationDetailMain);
    }

    @Override
    public void call(Object throwable) {
        // The value is cast to Throwable, so any other type throws ClassCastException.
        this.detailMain.onDeleteError((Throwable) throwable);
    }
}
