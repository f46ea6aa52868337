/*
 * RecyclerView adapter that shows one row per ArchivePeriodStatus: the weekday name, a long date,
 * and a taken-versus-total reminders count. The constructor adds the given items to the adapter's
 * own list, so later adds or removes on the caller's list do not reach the adapter. Rows are
 * inflated in createDailyViewHolder and filled in bindDailyViewHolder. Each row click goes through
 * DailyHistoryClickListener back to onDayClick, which logs an analytics event and opens the
 * history screen for that day.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.ArchivePeriodStatus;
import com.dorleza.azhelps.ui.activity.DayTrackingHistoryActivity;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import com.dorleza.azhelps.utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DailyHistoryAdapter extends RecyclerView.Adapter {

    private final Context context;

    private AnalyticsTracker analytics;

    /**
     * Holds the rows in display order; the adapter position is the index into this list.
     */
    private final List<ArchivePeriodStatus> statuses = new ArrayList<>();

    /**
     * The pattern "EEEE" with Locale.US gives the full English weekday name, such as "Monday",
     * whatever the device language.
     */
    private final DateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);

    public DailyHistoryAdapter(Context context, List<ArchivePeriodStatus> items, AnalyticsTracker analytics) {
        this.context = context;
        this.analytics = analytics;
        statuses.addAll(items);
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDailyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a DailyListViewHolder, whatever
        // the view type.
        bindDailyViewHolder((DailyListViewHolder) holder, position);
    }

    public DailyListViewHolder createDailyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_daily_item, parent, false);
        DailyListViewHolder holder = new DailyListViewHolder(view);

        return holder;
    }

    void onDayClick(ArchivePeriodStatus status, View view) {
        analytics.trackEvent(
                "History",
                "History",
                "Viewed Individual Day",
                "Viewed Individual Day");

        // Only the status date is handed on to the day history screen.
        DayTrackingHistoryActivity.start2(context, status.getDate());
    }

    public void bindDailyViewHolder(DailyListViewHolder holder, int position) {
        final ArchivePeriodStatus status = statuses.get(position);

        // The Calendar only carries the status date; its getTime is what both labels format.
        Calendar date = Calendar.getInstance(Locale.US);
        date.setTime(status.getDate());

        holder.dayLabel.setText(dayFormat.format(date.getTime()));
        holder.dayDate.setText(DateUtils.formatLongDate(date.getTime()));

        // The logged_numbers resource gets the taken count and then the total reminders as format
        // arguments, for example 3 and 4 for three of four reminders taken.
        String streak = context.getString(R.string.logged_numbers, status.getTakenMedication(), status.getTotalReminders());
        holder.loggedCountLabel.setText(streak);


        // A new listener is made on every bind, so a recycled row reports the status it was last
        // bound to.
        holder.itemView.setOnClickListener(DailyHistoryClickListener.create(this, status));
    }
}
