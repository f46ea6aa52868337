/*
 * Shows weekly tracking history: one bar per weekday from the weekly-history data, plus a list of
 * archived weeks where tapping a week opens a day-level screen. The data comes from
 * ReminderService streams. onCreate takes only the first archive-week emission, while onResume
 * subscribes to both the archive-week and weekly-history streams and onPause cancels them, so
 * updates arrive only while the screen is in the foreground. Listener objects built around this
 * activity receive the emissions, and analytics events record list views and week selections.
 */
package com.dorleza.azhelps.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.ComponentProvider;
import com.dorleza.azhelps.model.ArchivePeriodStatus;
import com.dorleza.azhelps.model.ReminderService;
import com.dorleza.azhelps.model.WeeklyTrackingHistory;
import com.dorleza.azhelps.ui.adapter.WeeklyAdapter;
import com.dorleza.azhelps.ui.view.SpacingItemDecoration;
import com.dorleza.azhelps.ui.view.TrackingHistoryView;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class WeeklyTrackingHistoryActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.graph_subtitle)
    TextView graphSubtitleTextView;
    @BindView(R.id.data_container)
    ViewGroup dataContainer;

    @Inject
    ReminderService reminderService;
    @Inject
    AnalyticsTracker analyticsTracker;

    private Subscription archiveWeekSubscription;
    private Subscription weeklyHistorySubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_tracking_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        ((ComponentProvider) getApplication())
                .getComponent()
                .inject(this);

        // The injection above must come first because reminderService is null until then. first()
        // makes this initial load one-shot, separate from the subscriptions opened in onResume.
        setupRecyclerView();
        reminderService.getArchiveWeekView()
                .first()
                .subscribe(WeekListListener.create(this));
    }

    /**
     * Finds a TrackingHistoryView by id under root and gives it the weekday label resource and
     * that day's value; root must already contain the inflated weekly layout.
     */
    private void bindDayValue(ViewGroup root, int dayViewResId, int dayNameResId, int progressValue) {
        TrackingHistoryView trackingHistoryView = ButterKnife.findById(root, dayViewResId);
        trackingHistoryView.setBarData(dayNameResId, progressValue);
    }

    private void showHistoryList(List<ArchivePeriodStatus> list) {
        // The empty view is hidden before the list is filled so it does not cover it. Each call
        // builds a new adapter that replaces the previous one.
        emptyView.setVisibility(View.GONE);
        WeeklyAdapter adapter = new WeeklyAdapter(this, list);
        adapter.setListener(ArchiveStatusSelectedAction.create(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        // Vertical list with vertical_card_spacing pixels between cards. It is called only from
        // onCreate, because adding the decoration again would add the spacing twice.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        int dividerSpacing = getResources().getDimensionPixelSize(R.dimen.vertical_card_spacing);
        SpacingItemDecoration spacingItemDecoration =
                new SpacingItemDecoration(dividerSpacing);
        recyclerView.addItemDecoration(spacingItemDecoration);
    }

    private void subscribeData() {
        // Both subscriptions are kept so onPause can cancel them. onResume calls this method each
        // time, opening fresh subscriptions after every pause.
        archiveWeekSubscription =
                reminderService.getArchiveWeekView().subscribe(ArchiveWeekListener.create(this));
        weeklyHistorySubscription =
                reminderService.getWeeklyTrackingHistory().subscribe(HistoryListener.create(this));
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    void onWeekClicked(ArchivePeriodStatus archivePeriodStatus) {
        analyticsTracker.trackEvent(
                "History",
                "History",
                "Viewed Individual Week",
                "Viewed Individual Week");
        Intent intent = new Intent(this, DayListTrackingHistory.class);
        // Passes the selected week's date as the week_of_day extra.
        intent.putExtra("week_of_day", archivePeriodStatus.getDate());
        startActivity(intent);
    }

    void showWeeklyHistory(WeeklyTrackingHistory historyData) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The layout is inflated without attaching and then swapped in after removeAllViews, so
        // each new emission replaces the previous chart instead of stacking another one.
        View historyView = layoutInflater.inflate(R.layout.weekly_tracking_history, dataContainer,
                false);
        dataContainer.removeAllViews();
        dataContainer.addView(historyView);
        // The lookups search dataContainer, which now holds only the layout just added, so each
        // day id resolves to the new chart.
        bindDayValue(dataContainer, R.id.mon, R.string.mon, historyData.getMonValue());
        bindDayValue(dataContainer, R.id.tue, R.string.tue, historyData.getTueValue());
        bindDayValue(dataContainer, R.id.wed, R.string.wed, historyData.getWedValue());
        bindDayValue(dataContainer, R.id.thu, R.string.thu, historyData.getThuValue());
        bindDayValue(dataContainer, R.id.fri, R.string.fri, historyData.getFriValue());
        bindDayValue(dataContainer, R.id.sat, R.string.sat, historyData.getSatValue());
        bindDayValue(dataContainer, R.id.sun, R.string.sun, historyData.getSunValue());
        // The long-formatted start date fills the placeholder in the subtitle string.
        String graphSubtitle = getString(R.string.tracking_history_graph_subtitle,
                DateUtils.formatLongDate(historyData.getStartDate()));
        graphSubtitleTextView.setText(graphSubtitle);
    }

    void onWeekListLoaded(List<ArchivePeriodStatus> archivePeriodStatusList) {
        // A null or empty list shows the empty view; any other list is shown.
        if (archivePeriodStatusList == null || archivePeriodStatusList.isEmpty()) {
            showEmptyView();
        } else {
            showHistoryList(archivePeriodStatusList);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Only Up is handled here; every other item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both fields are set in onResume, which the lifecycle runs before any onPause, so they
        // are non-null here.
        archiveWeekSubscription.unsubscribe();
        weeklyHistorySubscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscribeData();
    }

    void trackWeekListViewed(List<ArchivePeriodStatus> archivePeriodStatusList) {
        analyticsTracker.trackEvent(
                "History",
                "History",
                "Viewed Week List",
                "Viewed Week List",
                "" + (archivePeriodStatusList != null ? archivePeriodStatusList.size() : 0));
    }
}
