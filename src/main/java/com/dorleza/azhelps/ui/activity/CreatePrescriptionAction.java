/*
 * Adapts an RxJava Action1 callback so that each emitted value is handed to the activity's success
 * handler, together with the loading fragment captured when the action was created.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.fragment.LoadingFragment;

import rx.functions.Action1;

final class CreatePrescriptionAction implements Action1 {
    private final CreatePrescriptionActivity activity;
    private final LoadingFragment fragment;

    private CreatePrescriptionAction(CreatePrescriptionActivity createPrescriptionActivity, LoadingFragment loadingFragment) {
        this.activity = createPrescriptionActivity;
        this.fragment = loadingFragment;
    }

    public static Action1 create(CreatePrescriptionActivity createPrescriptionActivity, LoadingFragment loadingFragment) {
        return new CreatePrescriptionAction(createPrescriptionActivity, loadingFragment);
    }

    @Override
    public void call(Object prescription) {
        // The cast means any emitted value that is not a Prescription throws ClassCastException
        // before the activity is called.
        this.activity.onPrescriptionSuccess(this.fragment, (Prescription) prescription);
    }
}
