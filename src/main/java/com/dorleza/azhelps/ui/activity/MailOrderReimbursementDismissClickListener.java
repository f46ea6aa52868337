/*
 * Routes a dialog button click to the reimbursement activity's onCancelConfirmed handler, passing
 * the dialog and the button index through as they are.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class MailOrderReimbursementDismissClickListener implements DialogInterface.OnClickListener {
    private final MailOrderReimbursementActivity activity;

    private MailOrderReimbursementDismissClickListener(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        this.activity = mailOrderReimbursementActivity;
    }

    public static DialogInterface.OnClickListener create(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        return new MailOrderReimbursementDismissClickListener(mailOrderReimbursementActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any button wired to this listener reaches the same handler; the index is left for the
        // activity to interpret.
        this.activity.onCancelConfirmed(dialogInterface, i);
    }
}
