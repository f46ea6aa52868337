package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;

/**
 * Binds a key at creation, so a rename result is reported together with the key it was created
 * for.
 */
final class EditUserMedicationKeyedConsumer implements rx.c.b_2 {

    private final EditUserMedicationActivity activity;
    private final String key;

    private EditUserMedicationKeyedConsumer(EditUserMedicationActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public static rx.c.b_2 create(EditUserMedicationActivity activity, String key) {
        return new EditUserMedicationKeyedConsumer(activity, key);
    }

    @Override
    public void call(Object response) {
        activity.onRenameSucceeded(key, (Prescription) response);
    }
}
