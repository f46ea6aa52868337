/*
 * Seeds prescriptions through the Reminders helpers, opens TodayActivity, and clicks the take
 * checkbox or the refill button on its recycler rows. It then checks the ReminderArchive rows, the
 * header labels and the activity that was started. Each openToday builds a fresh activity and
 * waits for the adapter to reach the expected count. row() idles the main looper first, so view
 * holders are bound before they are looked up.
 */
package com.dorleza.azhelps.ui.activity;

import static com.dorleza.azhelps.model.Reminders.daysFromToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.RefillReminder;
import com.dorleza.azhelps.model.ReminderArchive;
import com.dorleza.azhelps.model.ReminderHelper;
import com.dorleza.azhelps.model.Reminders;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Date;

public class TodayActivityTest extends AppTest {

    private TodayActivity today;

    private void openToday(int items) {
        today = Robolectric.buildActivity(TodayActivity.class).setup().get();
        // Waiting on the exact count also shows the seeded prescriptions were loaded, since the
        // adapter fills after setup returns.
        waitFor(() -> today.recyclerView.getAdapter().getItemCount() == items);
    }

    private View row(int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        return today.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void takingEveryDoseIsArchivedAndShowsGoodJob() {
        // Both prescriptions share one daily dose time taken from daysFromToday(0, 0), which the
        // archive date is later compared against.
        Calendar midnight = Calendar.getInstance();
        midnight.setTime(daysFromToday(0, 0));
        Prescription first = Reminders.save(realm(), "A", new Date(), "Daily", null, Reminders.at(midnight));
        Reminders.save(realm(), "B", new Date(), "Daily", null, Reminders.at(midnight));
        openToday(2);

        // Taking the first of two doses archives it under the scheduled dose time, not the click
        // time, and must not show a congratulation yet.
        row(0, R.id.reminderTakenCheckBox).performClick();

        ReminderArchive archive = realm().where(ReminderArchive.class).findFirst();
        assertEquals(first.getId(), archive.getPrescriptionId());
        assertEquals(midnight.getTime(), archive.getDate());
        assertTrue(archive.isTaken());
        assertEquals("", today.goodJobText.getText().toString());

        row(1, R.id.reminderTakenCheckBox).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both doses are now archived as taken, which gives the 2 of 2 count.
        assertEquals(2, realm().where(ReminderArchive.class).equalTo("taken", true).count());
        assertEquals("2 of 2 logged today", today.loggedCountLabel.getText().toString());
        // The full-screen good job shows one of the congratulations.
        assertFalse(today.goodJobText.getText().toString().isEmpty());
    }

    @Test
    public void refillButtonOrdersAutoRefillAndDismissesManualRefill() {
        // The auto refill became eligible three days back and is due in two, so its row's button
        // orders a refill instead of dismissing it.
        RefillReminder auto = RefillReminder.createAutoRefillReminder();
        auto.setAutoRefillDueDate(daysFromToday(2, 9));
        auto.setAutoRefillEligibleDate(daysFromToday(-3, 9));
        Prescription autoRefill = Reminders.save(realm(), "A", new Date(), null, auto);
        Prescription manual = Reminders.save(realm(), "B", new Date(), null, Reminders.refill(30, daysFromToday(1, 9), 3));
        openToday(2);
        // The adapter's order is not fixed by this test, so the auto-refill row is found by its
        // flag and the manual one is the other row.
        int autoRow = today.adapter.getItems().get(0).getIsAutoRefill() ? 0 : 1;

        row(autoRow, R.id.refillButton).performClick();
        // Ordering an auto refill opens RefillRequestActivity with the prescription's id as the
        // prescription_id extra.
        Intent order = shadowOf(today).getNextStartedActivity();
        assertEquals(RefillRequestActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(autoRefill.getId(), order.getStringExtra("prescription_id"));

        // The manual refill button dismisses the reminder: the row leaves the list, so only the
        // auto row is left, and the next reminder moves from day 1 to day 31, 30 days on.
        row(1 - autoRow, R.id.refillButton).performClick();
        waitFor(() -> today.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(DateUtils.isSameDay(daysFromToday(31, 9), manual.getRefillReminder().getNextReminder()));
        assertTrue(today.adapter.getItems().get(0).getIsAutoRefill());
    }

    @Test
    public void takenDoseFollowsItsEditedTime() {
        Calendar midnight = Calendar.getInstance();
        midnight.setTime(daysFromToday(0, 0));
        Prescription prescription = Reminders.save(realm(), "A", new Date(), "Daily", null, Reminders.at(midnight));
        openToday(1);
        row(0, R.id.reminderTakenCheckBox).performClick();
        // The dose time is edited to one minute past, after the dose was already archived as
        // taken; the write needs a transaction.
        realm().beginTransaction();
        prescription.getTakeReminder().getTakeMedicationTimes().get(0).setMinute(1);
        realm().commitTransaction();
        midnight.set(Calendar.MINUTE, 1);

        // Reopening must move the existing archive onto the edited time rather than leave it at
        // the old one.
        openToday(1);

        waitFor(() -> midnight.getTime().equals(realm().where(ReminderArchive.class).findFirst().getDate()));
        // With the archive now at the new time, no dosage reminder is needed for that dose.
        assertFalse(ReminderHelper.isDosageReminderNeeded(realm(), prescription.getId(), midnight.getTime()));
    }
}
