/*
 * Dialog button handler that passes each click, with its dialog and which-button code, to
 * CreateReminderActivity.onDeleteCanceled; the method called here decides the outcome, not the
 * button it is attached to.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class CreateReminderPositiveClickListener implements DialogInterface.OnClickListener {

    private final CreateReminderActivity activity;

    private CreateReminderPositiveClickListener(CreateReminderActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(CreateReminderActivity activity) {
        return new CreateReminderPositiveClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDeleteCanceled(dialog, which);
    }
}
