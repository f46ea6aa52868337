/*
 * Reuses the today screen to show and edit the reminders scheduled for one specific date. The date
 * arrives as epoch milliseconds under "date", either from saved state or from the intent built by
 * start2. It sets the title and is the key for the reminder query in subscribeToReminders. Marking
 * a dose taken or not taken recomputes the shown items and then writes that item's state to the
 * reminder archive.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.TodayItem;
import com.dorleza.azhelps.ui.adapter.TodayItemViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayTrackingHistoryActivity extends TodayActivity {
  private Date date;

  /**
   * Unpadded month and day with a two-digit year, US locale, so the title does not depend on the
   * device locale.
   */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("M/d/yy", Locale.US);

  public static void start2(Context context, Date date) {
    Intent intent = new Intent(context, DayTrackingHistoryActivity.class);
    intent.putExtra("date", date.getTime());
    context.startActivity(intent);
  }

  @Override
  protected void onMedicationTakenChanged(TodayItemViewHolder holder, TodayItem todayItem, boolean taken) {
    // Reprocesses the adapter's current items before the archive update is requested.
    processTodayItems(adapter.getItems());
    reminderService.updateReminderArchiveState(todayItem);
  }

  void showItems(List<TodayItem> todayItems) {
    super.setTodayItems(todayItems);
  }

  @Override
  protected void subscribeToReminders() {
    // Without a date, when the title shows the error string, no query is made and subscription
    // keeps whatever value it had.
    if (date != null) {
      subscription = reminderService
          .getRemindersScheduledForDateAndMakeRefillRemindersInvalid(date).subscribe(
              this::showItems);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Long timestamp;
    // -1 serves as the "no date" marker for both sources, so a real timestamp of -1 ms would be
    // treated as missing.
    if (savedInstanceState != null) {
      timestamp = savedInstanceState.getLong("date", -1);
    } else {
      timestamp = -1L;
    }

    if (timestamp != -1) {
      date = new Date();
      date.setTime(timestamp);
      setTitle(dateFormat.format(date));
    } else {
      // Saved state had no date, so the intent extra written by start2 is tried next.
      timestamp = (getIntent().getLongExtra("date", -1));
      if (timestamp != -1) {
        date = new Date();
        date.setTime(timestamp);
        setTitle(dateFormat.format(date));
      } else {
        // Neither source held a date; date stays null and subscribeToReminders will skip the
        // query.
        setTitle(getResources().getString(R.string.error));
      }
    }


    setContentView(R.layout.activity_day_tracking_history);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    ((ComponentProvider) getApplication()).getComponent().inject(this);
    setupRecyclerView();
  }
}
