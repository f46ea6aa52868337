/*
 * Adapts a dialog button click into a call to the bound SavingsHistoryInformationDialogFragment's
 * onCloseClicked, so the dialog's click handling stays in the fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import android.content.DialogInterface;

final class SavingsHistoryDialogClickListener implements DialogInterface.OnClickListener {
    private final SavingsHistoryInformationDialogFragment fragment;

    private SavingsHistoryDialogClickListener(SavingsHistoryInformationDialogFragment savingsHistoryInformationDialogFragment) {
        this.fragment = savingsHistoryInformationDialogFragment;
    }

    public static DialogInterface.OnClickListener create(SavingsHistoryInformationDialogFragment savingsHistoryInformationDialogFragment) {
        return new SavingsHistoryDialogClickListener(savingsHistoryInformationDialogFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both the dialog and the clicked button index are forwarded unchanged, so onCloseClicked
        // decides how to treat each button.
        this.fragment.onCloseClicked(dialogInterface, i);
    }
}
