package com.urbanairship.richpush;

import android.os.Bundle;

import java.util.Date;

/**
 * Stand-in for Urban Airship's RichPushMessage (8.x API): a message of the in-memory inbox with
 * its read state. The body URL points at the app's server stand-in.
 */
public class RichPushMessage {

    private final RichPushInbox inbox;
    private final String messageId;
    private final String messageBodyUrl;
    private final String title;
    private final Date sentDate;
    private final Bundle extras;
    private boolean read;

    RichPushMessage(RichPushInbox inbox, String messageId, String messageBodyUrl, String title, Date sentDate, Bundle extras) {
        this.inbox = inbox;
        this.messageId = messageId;
        this.messageBodyUrl = messageBodyUrl;
        this.title = title;
        this.sentDate = sentDate;
        this.extras = extras;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageBodyUrl() {
        return messageBodyUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public Date getSentDate() {
        return sentDate;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * The inbox listeners hear of it only when the message was unread.
     */
    public void markRead() {
        if (!read) {
            read = true;
            inbox.notifyListeners();
        }
    }
}
