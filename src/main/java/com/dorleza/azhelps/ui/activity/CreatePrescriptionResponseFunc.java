/*
 * Binds an activity and a prescription so that when a user-creation response arrives in an Rx
 * chain, the activity's buildSaveObservable builds the save step for that same prescription.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.UserCreationResponse;

final class CreatePrescriptionResponseFunc implements rx.functions.Func1 {

    private final CreatePrescriptionActivity activity;
    private final Prescription prescription;

    private CreatePrescriptionResponseFunc(CreatePrescriptionActivity activity, Prescription prescription) {
        this.activity = activity;
        this.prescription = prescription;
    }

    public static rx.functions.Func1 create(CreatePrescriptionActivity activity, Prescription prescription) {
        return new CreatePrescriptionResponseFunc(activity, prescription);
    }

    @Override
    public Object call(Object response) {
        // The prescription saved is the one captured at creation, not one taken from the response.
        return activity.buildSaveObservable(prescription, (UserCreationResponse) response);
    }
}
