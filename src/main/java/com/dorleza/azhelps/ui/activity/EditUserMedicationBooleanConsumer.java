/*
 * Rx subscriber action that forwards each emitted Boolean to
 * EditUserMedicationActivity.setSaveEnabledOnUi; non-Boolean emissions throw ClassCastException at
 * the cast.
 */
package com.dorleza.azhelps.ui.activity;

final class EditUserMedicationBooleanConsumer implements rx.functions.Action1 {
    private final EditUserMedicationActivity activity;

    private EditUserMedicationBooleanConsumer(EditUserMedicationActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(EditUserMedicationActivity activity) {
        return new EditUserMedicationBooleanConsumer(activity);
    }

    @Override
    public void call(Object result) {
        activity.setSaveEnabledOnUi((Boolean) result);
    }
}
