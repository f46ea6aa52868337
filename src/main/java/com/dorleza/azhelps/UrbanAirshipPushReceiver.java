/*
 * When a push notification, or one of its action buttons, is opened, marks the matching Urban
 * Airship inbox message read and returns false.
 */
package com.dorleza.azhelps;

import android.content.Context;

import com.urbanairship.UAirship;

public class UrbanAirshipPushReceiver extends com.urbanairship.AirshipReceiver {

  @Override
  protected boolean onNotificationOpened(Context context, com.urbanairship.AirshipReceiver.NotificationInfo message) {
    String messageId = message.getMessage().getRichPushMessageId();

    com.urbanairship.richpush.RichPushMessage richMessage = UAirship.shared().getInbox().getMessage(messageId);

    // The inbox may hold no message for this id, so the lookup result is checked before use.
    if (richMessage != null) {
      richMessage.markRead();
    }

    return false;
  }

  @Override
  protected boolean onNotificationOpened(Context context, com.urbanairship.AirshipReceiver.NotificationInfo message, com.urbanairship.AirshipReceiver.ActionButtonInfo notificationInfo) {
    // Opening the notification through an action button is handled the same way as opening the
    // notification itself.
    return onNotificationOpened(context, message);
  }
}
