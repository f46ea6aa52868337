/*
 * Dialog button callback that forwards the dialog and the pressed button value unchanged to
 * MedicationDetailAdapter.onDeleteConfirmed; it holds only the adapter, so it carries no
 * per-dialog state.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
    private final MedicationDetailAdapter adapter;

    private DialogClickListener(MedicationDetailAdapter adapter) {
        this.adapter = adapter;
    }

    public static DialogInterface.OnClickListener create(MedicationDetailAdapter medicationDetailAdapter) {
        return new DialogClickListener(medicationDetailAdapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.onDeleteConfirmed(dialog, which);
    }
}
