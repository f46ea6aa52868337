/*
 * Dialog click handler that forwards the dialog and which-button code to
 * EditPrescriptionsActivity.onRemoveConfirmed, so any button it is attached to reaches that same
 * method with its button code.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class EditPrescriptionsDialogClickListener implements DialogInterface.OnClickListener {

    private final EditPrescriptionsActivity activity;

    private EditPrescriptionsDialogClickListener(EditPrescriptionsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(EditPrescriptionsActivity activity) {
        return new EditPrescriptionsDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onRemoveConfirmed(dialog, which);
    }
}
