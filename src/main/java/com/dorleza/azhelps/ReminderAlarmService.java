/*
 * Shows the notification for a fired dosage or refill alarm. It uses Realm to check, for each
 * prescription id in the alarm, whether the reminder is still needed. It posts one notification,
 * with two snooze actions, for the first prescription that needs it. It then restarts
 * LocalNotificationService to schedule the next alarms and releases the wake lock taken by
 * AlarmReceiver.
 */
package com.dorleza.azhelps;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.di.RealmFactory;
import com.dorleza.azhelps.model.ReminderHelper;
import com.dorleza.azhelps.ui.activity.ParseDeepLinkActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;

public class ReminderAlarmService extends IntentService {

  private Realm realm;

  public ReminderAlarmService() {
    super("ReminderAlarmService");
  }

  /**
   * Builds a notification action that starts SnoozeService with everything needed to re-arm the
   * same reminder. The action also carries the notification id, so SnoozeService can dismiss the
   * notification.
   */
  private NotificationCompat.Action buildSnoozeAction(Context context, int notificationId, String type, String title, String body,
                                                long millis, ArrayList<String> prescriptionIds, int actionTitleResId,
                                                int snoozeDuration) {
    Intent myIntent = new Intent(context, SnoozeService.class);

    myIntent.setAction(type);

    myIntent.putExtra("title", title);
    myIntent.putExtra("body", body);
    myIntent.putExtra("date_time", millis);
    myIntent.putExtra("prescription_ids", prescriptionIds);
    myIntent.putExtra("notification_id", notificationId);
    myIntent.putExtra("snooze_duration", snoozeDuration);

    // One pending intent per snooze duration, refreshed with the current extras
    PendingIntent pendingIntent = PendingIntent.getService(context, snoozeDuration, myIntent,
      PendingIntent.FLAG_UPDATE_CURRENT);

    return new NotificationCompat.Action.Builder(
      R.drawable.ic_alarm_black_24dp,
      context.getString(actionTitleResId),
      pendingIntent
    ).build();
  }

  private void showNotification(Context context, Intent intent) {
    String id = intent.getAction();

    String title = intent.getStringExtra("title");
    String body = intent.getStringExtra("body");
    long millis = intent.getLongExtra("date_time", 0L);

    ArrayList<String> prescriptionIds = intent.getStringArrayListExtra("prescription_ids");

    Intent deepLinkIntent = new Intent(context, ParseDeepLinkActivity.class);

    // Tapping the notification body opens ParseDeepLinkActivity with the "/home/today" path.
    deepLinkIntent.setData(Uri.parse("/home/today"));

    PendingIntent contentIntent = PendingIntent.getActivity(context, 1, deepLinkIntent, 0);

    // The loop posts at most one notification per alarm: it skips prescriptions that no longer
    // need the reminder and breaks after the first one that does.
    for (String prescriptionId : prescriptionIds) {
      boolean isReminderNeeded = false;

      // Only "dosage" and "refill" actions are checked. Any other action leaves isReminderNeeded
      // false, so nothing is shown.
      switch (id) {
        case "dosage":
          // The dosage check uses the alarm's original due time from date_time, not the current
          // time, so a snoozed alarm is judged against when it was first due.
          isReminderNeeded = ReminderHelper.isDosageReminderNeeded(realm, prescriptionId, new Date(millis));
          break;

        case "refill":
          isReminderNeeded = ReminderHelper.isRefillReminderNeeded(realm, prescriptionId);
          break;

        default:
          break;
      }

      if (!isReminderNeeded) {
        continue;
      }

      // The id comes from the action string, so each new dosage notification replaces the previous
      // dosage one, and the same holds for refill. SnoozeService cancels the notification by this
      // id.
      int notificationId = id.hashCode();

      // Snooze for 30 minutes
      NotificationCompat.Action snoozeAction1 = buildSnoozeAction(context, notificationId, id, title, body, millis, prescriptionIds,
        R.string.snooze_action_1, 1800000);

      // Snooze for 60 minutes
      NotificationCompat.Action snoozeAction2 = buildSnoozeAction(context, notificationId, id, title, body, millis, prescriptionIds,
        R.string.snooze_action_2, 3600000);

      Notification notification = new NotificationCompat.Builder(context)
        .setContentTitle(title)
        .setContentText(body)
        .setSmallIcon(R.drawable.ic_notification)
        .setColor(android.support.v4.content.ContextCompat.getColor(context, R.color.mulberry))
        .setContentIntent(contentIntent)
        .addAction(snoozeAction1)
        .addAction(snoozeAction2)
        .build();

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

      // Auto-cancel removes the notification when its body is tapped; the sound and vibration
      // defaults are added to whatever the builder set.
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      notification.defaults |= Notification.DEFAULT_SOUND;
      notification.defaults |= Notification.DEFAULT_VIBRATE;

      notificationManager.notify(notificationId, notification);
      break;
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    realm = RealmFactory.createRealm(getApplicationContext());

    // The finally block closes the Realm opened for this intent even if showing the notification
    // throws.
    try {
      showNotification(this, intent);
    } finally {
      realm.close();
    }
    // Restarting LocalNotificationService schedules the next pair of alarms now that this one has
    // fired.
    startService(new Intent(this, LocalNotificationService.class));

    // Releases the wake lock that startWakefulService took in AlarmReceiver.
    AlarmReceiver.completeWakefulIntent(intent);
  }
}
