/*
 * Turns a dialog button click into a call to the reimbursement activity's
 * onCancelSubmissionConfirmed, forwarding the dialog and the button index as received.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class MailOrderReimbursementConfirmClickListener implements DialogInterface.OnClickListener {
    private final MailOrderReimbursementActivity activity;

    private MailOrderReimbursementConfirmClickListener(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        this.activity = mailOrderReimbursementActivity;
    }

    public static DialogInterface.OnClickListener create(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        return new MailOrderReimbursementConfirmClickListener(mailOrderReimbursementActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No check is made on which button fired, so the activity sees every click routed to this
        // listener.
        this.activity.onCancelSubmissionConfirmed(dialogInterface, i);
    }
}
