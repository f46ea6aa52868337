/*
 * Recomputes the reminder alarms from stored prescriptions. Each run cancels the existing dosage
 * and refill alarms. It then looks at every prescription flagged hasReminder, keeps the earliest
 * upcoming dosage reminder and the earliest upcoming refill reminder, and schedules one exact
 * wake-up alarm for each. The alarms go to AlarmReceiver and then to ReminderAlarmService, which
 * starts this service again to schedule the next pair.
 */
package com.dorleza.azhelps;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.di.RealmFactory;
import com.dorleza.azhelps.model.NotificationReminder;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.ReminderHelper;
import com.dorleza.azhelps.utils.DateUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalNotificationService extends IntentService {

  private Realm realm;

  public LocalNotificationService() {
    super("LocalNotificationService");
  }

  /**
   * Builds the broadcast PendingIntent for AlarmReceiver, keyed by the action id ("dosage" or
   * "refill") with request code 0. FLAG_UPDATE_CURRENT makes a later call with the same id replace
   * the extras of the same PendingIntent. SnoozeService reuses this method so that a snoozed
   * reminder takes the same path.
   */
  public static PendingIntent buildReminderPendingIntent(Context context, String id, String title, String body,
                                                         long millis, ArrayList<String> prescriptionIds) {
    Intent myIntent = new Intent(context, AlarmReceiver.class);

    myIntent.setAction(id);

    myIntent.putExtra("title", title);
    myIntent.putExtra("body", body);
    myIntent.putExtra("date_time", millis);
    myIntent.putStringArrayListExtra("prescription_ids", prescriptionIds);

    return PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  private void cancelAlarm(Context context, String id) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
    Intent myIntent = new Intent(context, AlarmReceiver.class);

    myIntent.setAction(id);

    // Intent matching ignores extras, so an intent with the same target, action and request code
    // finds the PendingIntent made by buildReminderPendingIntent and cancels its alarm.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);

    alarmManager.cancel(pendingIntent);
  }

  private void scheduleReminder(NotificationReminder reminder) {
    if (reminder != null) {
      Date date = reminder.getDate();

      String body = getString(R.string.reminder_body, DateUtils.formatTime(date));

      String title;
      String id;

      // Dosage and refill reminders differ only in title text and action id; a refill title
      // includes the reminder's day count.
      if (reminder.isDosage()) {
        title = getString(R.string.dosage_reminder_title);
        id = "dosage";
      } else {
        title = getString(R.string.refill_reminder_title, reminder.getDays());
        id = "refill";
      }

      PendingIntent pendingIntent = buildReminderPendingIntent(this, id, title, body, date.getTime(), reminder.getPrescriptionIds());
      AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);

      alarmMgr.setExact(AlarmManager.RTC_WAKEUP, date.getTime(), pendingIntent);
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    realm = RealmFactory.createRealm(getApplicationContext());

    // Cancelling both types first means a type with no upcoming reminder ends up with no alarm,
    // not a stale one.
    cancelAlarm(this, "dosage");
    cancelAlarm(this, "refill");

    List<Prescription> prescriptions = realm.where(Prescription.class)
      .equalTo("hasReminder", true)
      .findAll();

    NotificationReminder dosageReminder = null;
    NotificationReminder refillReminder = null;
    Date now = new Date();

    for (Prescription prescription : prescriptions) {
      if (prescription.getTakeReminder() != null) {
        // earliest keeps the sooner of the running best and this prescription's next reminder. For
        // example, dosages due at 8:00 and 9:00 leave the 8:00 one.
        dosageReminder = ReminderHelper.earliest(dosageReminder, ReminderHelper.getNextDosageReminder(now, prescription));
      }

      // Refill reminders marked auto-refill are skipped and never scheduled.
      if (prescription.getRefillReminder() != null && !prescription.getRefillReminder().isAutoRefill()) {
        refillReminder = ReminderHelper.earliest(refillReminder, ReminderHelper.getNextRefillReminder(now, prescription));
      }
    }

    scheduleReminder(dosageReminder);
    scheduleReminder(refillReminder);

    realm.close();
  }
}
