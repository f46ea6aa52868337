package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

/**
 * Stand-in for Urban Airship's DefaultNotificationFactory (8.x API): builds a push's notification
 * with the push's title and alert, the small icon and the colour; it cancels itself when tapped.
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

    public Notification createNotification(PushMessage message) {
        return new NotificationCompat.Builder(context)
                .setContentTitle(message.getTitle())
                .setContentText(message.getAlert())
                .setSmallIcon(smallIconId)
                .setColor(color)
                .setAutoCancel(true)
                .build();
    }
}
