/*
 * Adapts an RxJava Action1 so that each emitted GeneralInfo is applied to the medication detail
 * screen through applyContactInfo.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.GeneralInfo;

import rx.functions.Action1;

final class MedicationDetailGeneralInfoAction implements Action1 {
    private final MedicationDetailMain detailMain;

    private MedicationDetailGeneralInfoAction(MedicationDetailMain medicationDetailMain) {
        this.detailMain = medicationDetailMain;
    }

    public static Action1 create(MedicationDetailMain medicationDetailMain) {
        return new MedicationDetailGeneralInfoAction(medicationDetailMain);
    }

    @Override
    public void call(Object generalInfo) {
        // A value that is not GeneralInfo throws ClassCastException instead of reaching
        // applyContactInfo.
        this.detailMain.applyContactInfo((GeneralInfo) generalInfo);
    }
}
