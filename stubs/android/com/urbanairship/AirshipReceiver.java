package com.urbanairship;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Urban Airship's AirshipReceiver (8.x API). A broadcast carrying a push bundle
 * (PushManager.EXTRA_PUSH_MESSAGE_BUNDLE) whose message names a rich-push message adds that
 * message to the inbox. An ACTION_PUSH_RECEIVED broadcast posts the push's notification, built by
 * the push manager's factory, whose content intent sends ACTION_NOTIFICATION_OPENED for the push.
 * An ACTION_NOTIFICATION_OPENED broadcast goes to onNotificationOpened, with ActionButtonInfo when
 * EXTRA_NOTIFICATION_BUTTON_ID is set; when that returns false, the push's deep link (the "^d"
 * action of PushMessage.EXTRA_ACTIONS) is opened, or the app's launch intent when it has none.
 */
public class AirshipReceiver extends BroadcastReceiver {

    private static int lastNotificationId;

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

        if (PushManager.ACTION_PUSH_RECEIVED.equals(intent.getAction())) {
            postNotification(context, message);
        } else if (PushManager.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            boolean handled;
            if (intent.hasExtra(PushManager.EXTRA_NOTIFICATION_BUTTON_ID)) {
                handled = onNotificationOpened(context, new NotificationInfo(message), new ActionButtonInfo());
            } else {
                handled = onNotificationOpened(context, new NotificationInfo(message));
            }
            if (!handled) {
                context.startActivity(openIntent(context, message));
            }
        }
    }

    private static void postNotification(Context context, PushMessage message) {
        PushManager pushManager = UAirship.shared().getPushManager();
        if (!pushManager.getUserNotificationsEnabled()) {
            return;
        }
        int notificationId = ++lastNotificationId;
        Intent opened = new Intent(PushManager.ACTION_NOTIFICATION_OPENED)
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra(PushManager.EXTRA_PUSH_MESSAGE_BUNDLE, message.getPushBundle());
        Notification notification = pushManager.getNotificationFactory().createNotification(message);
        notification.contentIntent = PendingIntent.getBroadcast(context, notificationId, opened, PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }

    private static Intent openIntent(Context context, PushMessage message) {
        String deepLink = null;
        String actions = message.getPushBundle().getString(PushMessage.EXTRA_ACTIONS);
        if (actions != null) {
            try {
                deepLink = new JSONObject(actions).optString("^d", null);
            } catch (JSONException e) {
                // A malformed payload runs no action, as in the library.
            }
        }
        Intent intent = deepLink != null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.getPackageName())
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
