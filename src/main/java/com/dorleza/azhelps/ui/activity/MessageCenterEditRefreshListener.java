/*
 * Implements the message center adapter's selection-change callback by asking the edit activity to
 * update its delete button each time the selection changes.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.adapter.MessageCenterAdapter;

final class MessageCenterEditRefreshListener implements MessageCenterAdapter.OnMessageSelectionChangedListener {
    private final MessageCenterEditActivity activity;

    private MessageCenterEditRefreshListener(MessageCenterEditActivity messageCenterEditActivity) {
        this.activity = messageCenterEditActivity;
    }

    public static MessageCenterAdapter.OnMessageSelectionChangedListener create(MessageCenterEditActivity messageCenterEditActivity) {
        return new MessageCenterEditRefreshListener(messageCenterEditActivity);
    }

    @Override
    public void onChanged() {
        // The callback carries no selection data, so the activity must read the current selection
        // itself.
        this.activity.updateDeleteButton();
    }
}
