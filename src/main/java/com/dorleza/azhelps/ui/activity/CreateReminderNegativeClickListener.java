/*
 * Dialog button handler that forwards every click, with its dialog and which-button code, to
 * CreateReminderActivity.onDeleteConfirmed; any button it is attached to reaches that same method.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class CreateReminderNegativeClickListener implements DialogInterface.OnClickListener {
    private final CreateReminderActivity activity;

    private CreateReminderNegativeClickListener(CreateReminderActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(CreateReminderActivity activity) {
        return new CreateReminderNegativeClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onDeleteConfirmed(dialog, which);
    }

}
