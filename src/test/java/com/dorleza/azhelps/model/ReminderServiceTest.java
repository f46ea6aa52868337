/*
 * Tests ReminderService on the test Realm: syncing past doses into the archive, refill items on
 * the Today screen, the week views and the streak of days without a missed dose. Prescriptions and
 * archive records come from the Reminders helpers. service() builds a new ReminderService for each
 * call, so no state carries over inside the service; only the stored data does.
 */
package com.dorleza.azhelps.model;

import static com.dorleza.azhelps.model.Reminders.daysFromToday;
import static com.dorleza.azhelps.model.Reminders.refill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorleza.azhelps.AppTest;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/** What the archive holds as taken or missed, and when a refill shows on the Today screen. */
public class ReminderServiceTest extends AppTest {

    private ReminderService service() {
        return new ReminderService(realm());
    }

    @Test
    public void syncArchivesEachPastDayOnceAndKeepsTakenDoses() {
        Calendar eight = Calendar.getInstance();
        eight.setTime(daysFromToday(0, 8));
        // A daily reminder started three days ago at 9:00, with an 8:00 take time.
        Prescription prescription = Reminders.save(realm(), "A", daysFromToday(-3, 9), "Daily", null, Reminders.at(eight));
        // The dose of two days ago was logged as taken that day.
        String twoDaysAgo = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(daysFromToday(-2, 8));
        // The same id the sync builds for that dose, so the sync finds this record instead of
        // adding a second one for that day.
        String takenId = ReminderArchiveHelper.generateId(prescription,
                prescription.getTakeReminder().getTakeMedicationTimes().get(0), twoDaysAgo, prescription.getId());
        Reminders.archive(realm(), takenId, prescription.getId(), daysFromToday(-2, 8), true);

        service().syncReminderArchive(app);

        // One record each for days −3, −2 and −1; today's dose is not archived.
        assertEquals(3, realm().where(ReminderArchive.class).count());
        assertEquals(1, realm().where(ReminderArchive.class).equalTo("taken", true).count());
        // The first record is day −3 at 8:00, even though reminders started at 9:00 that day.
        assertEquals(daysFromToday(-3, 8), realm().where(ReminderArchive.class).minimumDate("date"));
        // The next sync starts from today.
        assertTrue(DateUtils.isSameDay(new Date(), realm().where(Prescription.class).findFirst().getReminderLastSyncDate()));
    }

    @Test
    public void refillShowsOnTodayFromItsAlertDay() {
        // Due in 2 days with an alert 3 days before, so the alert began yesterday. With 1 day
        // before, "Later" alerts only tomorrow.
        Reminders.save(realm(), "Soon", new Date(), null, refill(30, daysFromToday(2, 9), 3));
        Reminders.save(realm(), "Later", new Date(), null, refill(30, daysFromToday(2, 9), 1));

        List<TodayItem> items = service().getRemindersScheduledForTodaySync(app);

        assertEquals(1, items.size());
        assertEquals("Soon", items.get(0).getMedicationBrandName());
        assertTrue(items.get(0).getShouldRepresentOnlyRefillReminder());
        // Days until empty equals the 2 days left until the refill date.
        assertEquals(2, items.get(0).getNumberOfDaysUntilEmpty());
        assertEquals(1, service().getNumberOfRefillReminderActiveTodayItems());
    }

    @Test
    public void weeksRunMondayToSundayFromTheFirstArchive() {
        Calendar sunday = Calendar.getInstance(Locale.US);
        sunday.setTime(daysFromToday(-14, 9));
        // In Locale.US weeks start on Sunday, so this goes back to the Sunday that starts the week
        // two weeks ago.
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Reminders.archive(realm(), "sunday", "p", sunday.getTime(), false);
        sunday.add(Calendar.DAY_OF_YEAR, 1);
        Reminders.archive(realm(), "monday", "p", sunday.getTime(), true);

        List<ArchivePeriodStatus> weeks = service().getArchiveWeekView().toBlocking().first();

        // The Sunday and the Monday after it fall into two separate Monday-to-Sunday weeks.
        assertEquals(2, weeks.size());
        assertEquals(0, weeks.get(0).getTakenMedication());
        assertEquals(1, weeks.get(0).getTotalReminders());
        assertEquals(1, weeks.get(1).getTakenMedication());
        assertEquals(1, weeks.get(1).getTotalReminders());
    }

    @Test
    public void weekOfASundayIsTheWeekThatEndsOnIt() {
        Calendar monday = Calendar.getInstance(Locale.US);
        monday.setTime(daysFromToday(-14, 9));
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Reminders.archive(realm(), "monday", "p", monday.getTime(), true);
        // Six days after that Monday is the Sunday ending the same week.
        monday.add(Calendar.DAY_OF_YEAR, 6);

        List<ArchivePeriodStatus> days = service().getArchiveForWeekOfDate(monday.getTime()).toBlocking().first();

        assertEquals(1, days.size());
        assertEquals(1, days.get(0).getTakenMedication());
    }

    @Test
    public void streakCountsDaysTakenSinceTheLastMissedDose() {
        // Two taken doses on day −1 still count as one day, so the streak is 2 days, not 3 doses.
        Reminders.archive(realm(), "missed", "p", daysFromToday(-3, 9), false);
        Reminders.archive(realm(), "a", "p", daysFromToday(-2, 9), true);
        Reminders.archive(realm(), "b", "p", daysFromToday(-1, 9), true);
        Reminders.archive(realm(), "c", "p", daysFromToday(-1, 20), true);

        assertEquals(2, service().getNumberOfDaysWithNoMissedReminder());
    }

    @Test
    public void streakTellsTheTwelfthOfFebruaryFromTheSecondOfDecember() {
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        Reminders.archive(realm(), "missed", "p", new GregorianCalendar(lastYear, Calendar.JANUARY, 1, 9, 0).getTime(), false);
        Reminders.archive(realm(), "a", "p", new GregorianCalendar(lastYear, Calendar.FEBRUARY, 12, 9, 0).getTime(), true);
        Reminders.archive(realm(), "b", "p", new GregorianCalendar(lastYear, Calendar.DECEMBER, 2, 9, 0).getTime(), true);

        // With zero-based months, February 12 gives 1 and 12 and December 2 gives 11 and 2, the
        // same digits 112 when joined; they must still count as two separate days.
        assertEquals(2, service().getNumberOfDaysWithNoMissedReminder());
    }
}
