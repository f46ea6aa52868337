package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.ui.fragment.LoadingFragment;

import rx.c.b_2;

/**
 * Keeps the LoadingFragment given at creation and passes it, with each emitted Prescription, to
 * onPrescriptionSuccess. A value that is not a Prescription throws ClassCastException.
 */
final class CreatePrescriptionAction implements b_2 {
    private final CreatePrescriptionActivity activity;
    private final LoadingFragment fragment;

    private CreatePrescriptionAction(CreatePrescriptionActivity createPrescriptionActivity, LoadingFragment loadingFragment) {
        this.activity = createPrescriptionActivity;
        this.fragment = loadingFragment;
    }

    public static b_2 create(CreatePrescriptionActivity createPrescriptionActivity, LoadingFragment loadingFragment) {
        return new CreatePrescriptionAction(createPrescriptionActivity, loadingFragment);
    }

    @Override
    public void call(Object obj) {
        this.activity.onPrescriptionSuccess(this.fragment, (Prescription) obj);
    }
}
