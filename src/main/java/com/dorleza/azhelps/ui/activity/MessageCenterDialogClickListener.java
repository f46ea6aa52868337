/*
 * Routes a dialog button click to the message center activity's onConfirmDeleteAll, forwarding the
 * dialog and the button index as received.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

final class MessageCenterDialogClickListener implements DialogInterface.OnClickListener {
    private final MessageCenterActivity activity;

    private MessageCenterDialogClickListener(MessageCenterActivity messageCenterActivity) {
        this.activity = messageCenterActivity;
    }

    public static DialogInterface.OnClickListener create(MessageCenterActivity messageCenterActivity) {
        return new MessageCenterDialogClickListener(messageCenterActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The index is not checked here; the activity interprets which button was pressed.
        this.activity.onConfirmDeleteAll(dialogInterface, i);
    }
}
