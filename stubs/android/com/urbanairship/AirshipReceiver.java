package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

/**
 * Stand-in for Urban Airship's AirshipReceiver (8.x API). A broadcast carrying a push bundle
 * (PushManager.EXTRA_PUSH_MESSAGE_BUNDLE) whose message names a rich-push message adds that
 * message to the inbox; an ACTION_NOTIFICATION_OPENED broadcast then goes to
 * onNotificationOpened, with ActionButtonInfo when EXTRA_NOTIFICATION_BUTTON_ID is set.
 */
public class AirshipReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle pushBundle = intent.getBundleExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE);
        if (pushBundle == null) {
            return;
        }

        PushMessage message = new PushMessage(pushBundle);
        if (message.getRichPushMessageId() != null) {
            UAirship.shared().getInbox().addMessage(message);
        }

        if (PushManager.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            if (intent.hasExtra(PushManager.EXTRA_NOTIFICATION_BUTTON_ID)) {
                onNotificationOpened(context, new NotificationInfo(message), new ActionButtonInfo());
            } else {
                onNotificationOpened(context, new NotificationInfo(message));
            }
        }
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo, ActionButtonInfo actionButtonInfo) {
        return false;
    }

    public static class NotificationInfo {
        private final PushMessage message;

        NotificationInfo(PushMessage message) {
            this.message = message;
        }

        public PushMessage getMessage() {
            return message;
        }
    }

    public static class ActionButtonInfo {
        ActionButtonInfo() {
        }
    }
}
