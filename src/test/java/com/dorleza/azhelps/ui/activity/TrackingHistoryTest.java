/*
 * Walks the tracking history from TodayActivity down three screens: weeks, the days of a week, and
 * the doses of a day. Each next activity is built from the intent the previous screen started. A
 * past dose is then logged and the chain is reopened to see the weekly count change. screen holds
 * the current activity, and open() reads its next started intent, so open() must follow a click
 * that starts one.
 */
package com.dorleza.azhelps.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.AppTest;
import com.dorleza.azhelps.model.Reminders;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class TrackingHistoryTest extends AppTest {

    private Activity screen;

    /** Opens the screen the previous one started and waits for its list to show the rows. */
    private RecyclerView open(Class<? extends Activity> type, int rows) {
        // Reassigns screen, so the next open() reads the intent this new activity starts.
        screen = Robolectric.buildActivity(type, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for at least the given number of rows, not an exact count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return list;
    }

    private View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String logged(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.loggedCountLabel)).getText().toString();
    }

    @Test
    public void pastDaysAreArchivedListedByWeekAndDayAndCanBeLogged() {
        // The prescription starts on Monday two weeks back, with weeks starting on Monday, so both
        // past weeks are whole weeks of seven days.
        Calendar mondayTwoWeeksAgo = Calendar.getInstance();
        mondayTwoWeeksAgo.setFirstDayOfWeek(Calendar.MONDAY);
        mondayTwoWeeksAgo.add(Calendar.WEEK_OF_YEAR, -2);
        mondayTwoWeeksAgo.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        mondayTwoWeeksAgo.set(Calendar.HOUR_OF_DAY, 0);
        // One daily dose at 8:00, so each past day has exactly one dose to log.
        Calendar eight = Reminders.minutesFromNow(0);
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        Reminders.save(realm(), "A", mondayTwoWeeksAgo.getTime(), "Daily", null, Reminders.at(eight));

        // Today archives the days since the last sync; its link opens the weekly history.
        screen = Robolectric.buildActivity(TodayActivity.class).setup().get();
        screen.findViewById(R.id.viewTrackingHistory).performClick();
        RecyclerView weeks = open(WeeklyTrackingHistoryActivity.class, 2);
        // Nothing was logged in either past week: 0 of 7, one dose per day.
        assertEquals("0 of 7 logged", logged(weeks, 0));
        assertEquals("0 of 7 logged", logged(weeks, 1));

        row(weeks, 0).performClick();
        // Monday is row 0 because weeks begin on Monday.
        RecyclerView days = open(DayListTrackingHistory.class, 7);
        assertEquals("Monday", ((TextView) row(days, 0).findViewById(R.id.dayLabel)).getText().toString());
        assertEquals("0 of 1 logged", logged(days, 0));

        row(days, 0).performClick();
        RecyclerView doses = open(DayTrackingHistoryActivity.class, 1);
        // Logs Monday's single dose from the day screen.
        row(doses, 0).findViewById(R.id.reminderTakenCheckBox).performClick();

        // A fresh Today screen and week list reread the archive, so the first week now counts 1 of
        // 7.
        screen = Robolectric.buildActivity(TodayActivity.class).setup().get();
        screen.findViewById(R.id.viewTrackingHistory).performClick();
        weeks = open(WeeklyTrackingHistoryActivity.class, 2);
        assertEquals("1 of 7 logged", logged(weeks, 0));
    }
}
