/*
 * Handles a tapped snooze action. It dismisses the reminder notification by the id
 * ReminderAlarmService gave it. It then re-arms the same reminder through
 * LocalNotificationService.buildReminderPendingIntent to fire snoozeDuration milliseconds from
 * now. The original date_time extra is kept, so the later needed-check still uses the first due
 * time. For example, the 30-minute action re-fires 1,800,000 ms after the tap.
 */
package com.dorleza.azhelps;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import java.util.ArrayList;

public class SnoozeService extends IntentService {

  public SnoozeService() {
    super("SnoozeService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    String type = intent.getAction();

    String title = intent.getStringExtra("title");
    String body = intent.getStringExtra("body");
    long millis = intent.getLongExtra("date_time", 0L);

    ArrayList<String> prescriptionIds = intent.getStringArrayListExtra("prescription_ids");

    int notificationId = intent.getIntExtra("notification_id", 0);
    int snoozeDuration = intent.getIntExtra("snooze_duration", 0);

    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    notificationManager.cancel(notificationId);

    // This PendingIntent matches the one LocalNotificationService schedules for the same type, so
    // setting the alarm replaces any pending alarm of that type instead of adding a second one.
    PendingIntent pendingIntent = LocalNotificationService.buildReminderPendingIntent(
      this, type, title, body, millis, prescriptionIds);

    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

    alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + snoozeDuration, pendingIntent);
  }
}
