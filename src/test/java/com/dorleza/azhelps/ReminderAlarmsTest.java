/*
 * Robolectric tests that follow a reminder from stored prescription to scheduled alarm, posted
 * notification and snooze. Each test stores prescriptions through Reminders and then sets the app
 * going with a boot broadcast, an explicit service start or a direct AlarmReceiver call.
 * runStartedService then takes the next recorded service start and runs that IntentService on the
 * test thread. The shadow AlarmManager and NotificationManager are checked afterwards, and
 * alarm(type) picks out a scheduled alarm by the action of its PendingIntent. Service starts must
 * be taken in the order the app made them, so each test takes them one by one.
 */
package com.dorleza.azhelps;

import static com.dorleza.azhelps.model.Reminders.at;
import static com.dorleza.azhelps.model.Reminders.minutesFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.Reminders;
import com.dorleza.azhelps.ui.activity.ParseDeepLinkActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class ReminderAlarmsTest extends AppTest {

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the first scheduled alarm whose saved intent has this action, such as "dosage" or
     * "refill", or null if none has it; the tests tell alarms apart only this way.
     */
    private ScheduledAlarm alarm(String type) {
        for (ScheduledAlarm alarm : shadowOf(alarms()).getScheduledAlarms()) {
            if (type.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /** Runs the service the app started last and returns the intent it was started with. */
    private Intent runStartedService(Class<? extends IntentService> expected) {
        // Idling first lets broadcasts and other work posted to the main looper run, so the
        // service start they make is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one recorded start off the queue, so repeated calls walk through the
        // starts in order; if nothing was started, intent is null and the next line throws.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread, so everything it schedules or
        // posts can be checked as soon as this returns.
        Robolectric.buildIntentService(expected, intent).create().handleIntent();
        return intent;
    }

    @Test
    public void bootSetsOneExactAlarmPerTypeAtTheEarliestReminder() {
        // Two take times: A's is two hours away and B's is one hour away, so the dosage alarm
        // should use B's.
        Calendar later = minutesFromNow(120);
        Calendar sooner = minutesFromNow(60);
        Calendar refillDue = Calendar.getInstance();
        refillDue.add(Calendar.DAY_OF_YEAR, 10);
        Realm realm = realm();
        // A also gets a refill reminder: a 30-day supply due in 10 days, with an alert 3 days
        // before.
        Reminders.save(realm, "A", new Date(), "Daily", Reminders.refill(30, refillDue.getTime(), 3), at(later));
        Prescription b = Reminders.save(realm, "B", new Date(), "Daily", null, at(sooner));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        runStartedService(LocalNotificationService.class);

        // Two prescriptions with doses still give a single dosage alarm, and the refill adds the
        // second alarm.
        assertEquals(2, shadowOf(alarms()).getScheduledAlarms().size());
        ScheduledAlarm dosage = alarm("dosage");
        assertEquals(AlarmManager.RTC_WAKEUP, dosage.type);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, dosage.getWindowLengthMs());
        assertEquals(sooner.getTimeInMillis(), dosage.triggerAtTime);
        Intent fired = shadowOf(dosage.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // Only B's id is attached, because only B has a dose at the alarm's time.
        assertEquals(Arrays.asList(b.getId()), fired.getStringArrayListExtra("prescription_ids"));
        // The refill alert: days before the refill date, at the first dose time.
        Calendar alert = (Calendar) refillDue.clone();
        // Due in 10 days minus 3 days puts the alert 7 days from now, at the hour and minute of
        // A's only take time, with seconds cleared.
        alert.add(Calendar.DAY_OF_YEAR, -3);
        alert.set(Calendar.HOUR_OF_DAY, later.get(Calendar.HOUR_OF_DAY));
        alert.set(Calendar.MINUTE, later.get(Calendar.MINUTE));
        alert.set(Calendar.SECOND, 0);
        alert.set(Calendar.MILLISECOND, 0);
        assertEquals(alert.getTimeInMillis(), alarm("refill").triggerAtTime);
    }

    @Test
    public void alarmShowsNotificationAndSnoozeSetsItAgain() throws Exception {
        Reminders.save(realm(), "A", new Date(), "Daily", null, at(minutesFromNow(60)));
        app.startService(new Intent(app, LocalNotificationService.class));
        runStartedService(LocalNotificationService.class);

        // Sending the PendingIntent delivers it to AlarmReceiver, which starts
        // ReminderAlarmService.
        alarm("dosage").operation.send();
        runStartedService(ReminderAlarmService.class);

        // The dosage notification is posted under the id "dosage".hashCode().
        Notification notification = shadowOf(notifications()).getNotification("dosage".hashCode());
        Intent content = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ParseDeepLinkActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("/home/today", content.getDataString());
        // Opens the deep-link activity with the notification's own intent to check that it passes
        // the path on as the "deep_link_path" extra.
        Activity opened = Robolectric.buildActivity(ParseDeepLinkActivity.class, content).setup().get();
        assertEquals("/home/today", shadowOf(opened).getNextStartedActivity().getStringExtra("deep_link_path"));
        assertEquals(2, notification.actions.length);
        // A LocalNotificationService start is queued by now, and taking it here leaves the
        // SnoozeService start next in line.
        runStartedService(LocalNotificationService.class);

        notification.actions[0].actionIntent.send();
        // Expected time is now plus 30 minutes (1,800,000 ms). It is read right after sending, so
        // the rescheduled alarm must fall within the 10 seconds after it.
        long snoozed = System.currentTimeMillis() + 30 * 60 * 1000;
        runStartedService(SnoozeService.class);

        assertNull(shadowOf(notifications()).getNotification("dosage".hashCode()));
        long at = alarm("dosage").triggerAtTime;
        assertTrue(at >= snoozed && at < snoozed + 10000);
    }

    @Test
    public void doseAlreadyTakenGetsNoNotification() {
        Calendar dose = minutesFromNow(-10);
        Prescription prescription = Reminders.save(realm(), "A", new Date(), "Daily", null, at(dose));
        // The dose is archived as taken before its alarm fires.
        Reminders.archive(realm(), "taken", prescription.getId(), dose.getTime(), true);
        // Builds the intent a fired dosage alarm carries: the dose time and the ids of the
        // prescriptions due then.
        Intent fired = new Intent(app, AlarmReceiver.class).setAction("dosage")
                .putExtra("date_time", dose.getTimeInMillis())
                .putStringArrayListExtra("prescription_ids", new ArrayList<>(Arrays.asList(prescription.getId())));

        new AlarmReceiver().onReceive(app, fired);
        runStartedService(ReminderAlarmService.class);

        // A taken dose posts nothing at all.
        assertEquals(0, shadowOf(notifications()).size());
    }
}
