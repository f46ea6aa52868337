/*
 * Adapts an RxJava Action1 so that each emitted Boolean reaches the medication detail screen's
 * onPrescriptionDeleted handler.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class MedicationDetailBooleanAction implements Action1 {
    private final MedicationDetailMain detailMain;

    private MedicationDetailBooleanAction(MedicationDetailMain medicationDetailMain) {
        this.detailMain = medicationDetailMain;
    }

    public static Action1 create(MedicationDetailMain medicationDetailMain) {
        return new MedicationDetailBooleanAction(medicationDetailMain);
    }

    @Override
    public void call(Object removed) {
        // An emission that is not a Boolean throws ClassCastException.
        this.detailMain.onPrescriptionDeleted((Boolean) removed);
    }
}
