/*
 * Bridges an Android dialog button click to the reimbursement activity's onCancelGoBack handler.
 * The dialog and the clicked button index are passed through unchanged.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class MailOrderReimbursementCancelClickListener implements DialogInterface.OnClickListener {
    private final MailOrderReimbursementActivity activity;

    private MailOrderReimbursementCancelClickListener(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        this.activity = mailOrderReimbursementActivity;
    }

    public static DialogInterface.OnClickListener create(MailOrderReimbursementActivity mailOrderReimbursementActivity) {
        return new MailOrderReimbursementCancelClickListener(mailOrderReimbursementActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is not inspected here; the activity decides what each value means.
        this.activity.onCancelGoBack(dialogInterface, i);
    }
}
