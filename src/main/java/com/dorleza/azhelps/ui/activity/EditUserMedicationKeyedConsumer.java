/*
 * Rx success action that reports a completed rename to
 * EditUserMedicationActivity.onRenameSucceeded, pairing the emitted Prescription with the key
 * string captured when the action was created.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;

final class EditUserMedicationKeyedConsumer implements rx.functions.Action1 {

    private final EditUserMedicationActivity activity;
    /**
     * The key is fixed per instance, so each key needs its own consumer.
     */
    private final String key;

    private EditUserMedicationKeyedConsumer(EditUserMedicationActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public static rx.functions.Action1 create(EditUserMedicationActivity activity, String key) {
        return new EditUserMedicationKeyedConsumer(activity, key);
    }

    @Override
    public void call(Object response) {
        activity.onRenameSucceeded(key, (Prescription) response);
    }
}
