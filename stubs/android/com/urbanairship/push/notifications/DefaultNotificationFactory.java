package com.urbanairship.push.notifications;

import android.content.Context;

/**
 * Stand-in for Urban Airship's DefaultNotificationFactory (8.x API): holds the notification
 * colour and small icon; no notification is built, as the push service is not rebuilt here.
 */
public class DefaultNotificationFactory {

    private final Context context;
    private int color;
    private int smallIconId;

    public DefaultNotificationFactory(Context context) {
        this.context = context;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }
}
