/*
 * Shows the reminder archive for one week as a vertical list of spaced cards. onCreate reads the
 * week date from the "week_of_day" extra, binds the views, sets the title from that date, injects
 * the services and configures the list. onResume asks the service to sync the archive and
 * subscribes to the archive for that week, and onPause unsubscribes. Each emission builds a new
 * adapter and replaces the list contents. The subscription field is shared by that resume/pause
 * pair, so onPause relies on onResume having assigned it.
 */
package com.dorleza.azhelps.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.ArchivePeriodStatus;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.ui.adapter.DailyHistoryAdapter;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.utils.AnalyticsTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;

public class DayListTrackingHistory extends AppCompatActivity {
  @Inject ReminderService reminderService;
  @Inject AnalyticsTracker analyticsTracker;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  /**
   * Stays null when the intent lacks the "week_of_day" extra, and is then passed as-is to the
   * title formatter and the archive query.
   */
  private Date weekOfDate;
  /**
   * Reassigned on every resume by subscribeArchive and unsubscribed on every pause.
   */
  private Subscription subscription;

  @Override
  protected void onPause() {
    super.onPause();
    subscription.unsubscribe();
  }

  @Override
  protected void onResume() {
    super.onResume();
    subscribeArchive();
  }

  /**
   * A fresh adapter is built for each emitted list, so every archive update rebuilds the whole
   * list rather than changing single rows.
   */
  void showArchive(List<ArchivePeriodStatus> archivePeriodStatuses) {
    DailyHistoryAdapter dailyHistoryAdapter = new DailyHistoryAdapter(this, archivePeriodStatuses, analyticsTracker);
    recyclerView.setAdapter(dailyHistoryAdapter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent() != null && getIntent().hasExtra("week_of_day")) {
      weekOfDate = (Date) getIntent().getSerializableExtra("week_of_day");
    }
    setContentView(R.layout.activity_day_list_tracking_history);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // The fixed pattern and US locale give two-digit month, day and year separated by slashes,
    // whatever the device locale is.
    setTitle(getString(R.string.day_list_title_format, new SimpleDateFormat("MM/dd/yy", Locale.US).format(weekOfDate)));

    ((ComponentProvider) getApplication()).getComponent().inject(this);
    // Injection has to happen before onResume, because subscribeArchive uses reminderService.
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(linearLayoutManager);

    // The gap between cards is the vertical_card_spacing dimension, converted to whole pixels.
    recyclerView.addItemDecoration(
        new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing)));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves exactly like the back button.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void subscribeArchive() {
    // The sync is requested before subscribing, and the query then observes the archive for
    // weekOfDate.
    reminderService.syncReminderArchive(this);
    subscription = reminderService.getArchiveForWeekOfDate(weekOfDate).subscribe(this::showArchive);
  }
}
