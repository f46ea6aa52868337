/*
 * Links a dialog button click to the edit activity's onConfirmDelete, passing along the set of
 * selected items captured at creation.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.DialogInterface;

import java.util.Set;

final class MessageCenterEditSelectionClickListener implements DialogInterface.OnClickListener {
    private final MessageCenterEditActivity activity;
    /**
     * Holds the same Set reference that was passed to create, so changes made to that set
     * afterwards are visible when the click arrives.
     */
    private final Set selectedItems;

    private MessageCenterEditSelectionClickListener(MessageCenterEditActivity messageCenterEditActivity, Set set) {
        this.activity = messageCenterEditActivity;
        this.selectedItems = set;
    }

    public static DialogInterface.OnClickListener create(MessageCenterEditActivity messageCenterEditActivity, Set set) {
        return new MessageCenterEditSelectionClickListener(messageCenterEditActivity, set);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button index are forwarded unchanged.
        this.activity.onConfirmDelete(this.selectedItems, dialogInterface, i);
    }
}
