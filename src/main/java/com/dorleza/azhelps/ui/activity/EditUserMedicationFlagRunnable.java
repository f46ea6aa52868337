/*
 * Runnable that, when run, calls EditUserMedicationActivity.setSaveEnabled with the Boolean
 * captured at creation; the value is fixed then, so a pending run applies that value and no later
 * one.
 */
package com.dorleza.azhelps.ui.activity;

final class EditUserMedicationFlagRunnable implements Runnable {
    private final EditUserMedicationActivity activity;
    private final Boolean flag;

    private EditUserMedicationFlagRunnable(EditUserMedicationActivity activity, Boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public static Runnable create(EditUserMedicationActivity activity, Boolean flag) {
        return new EditUserMedicationFlagRunnable(activity, flag);
    }

    @Override
    public void run() {
        activity.setSaveEnabled(flag);
    }
}
