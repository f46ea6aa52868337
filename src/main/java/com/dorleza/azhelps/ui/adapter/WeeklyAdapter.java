/*
 * Lists weekly medication summaries in a RecyclerView, one row per ArchivePeriodStatus copied in
 * at construction. Each bind fills the row's graph with the taken share of reminders, labels it by
 * that week's Monday and installs a click listener whose taps return through onItemClick to any
 * registered OnItemClickListener.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.model.ArchivePeriodStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeeklyAdapter extends RecyclerView.Adapter {

  private final List<ArchivePeriodStatus> items = new ArrayList<>();
  private final DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
  private final Context context;
  private OnItemClickListener listener;

  public WeeklyAdapter(Context context, List<ArchivePeriodStatus> weeklySummaries) {
    this.context = context;
    items.addAll(weeklySummaries);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createWeeklyViewHolder(parent, viewType);
  }

  public WeeklyViewHolder createWeeklyViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.layout_weekly_item, parent, false);
    return new WeeklyViewHolder(v);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holderObj, int index) {
    bindWeeklyViewHolder((WeeklyViewHolder) holderObj, index);
  }

  void onItemClick(ArchivePeriodStatus item, View v) {
    // Clicks are dropped while no listener is set.
    if (listener != null) listener.onItemClick(item);
  }

  public void bindWeeklyViewHolder(WeeklyViewHolder holder, int index) {
    final ArchivePeriodStatus item = items.get(index);
    // Casting to float before dividing keeps the fraction: 3 taken of 4 reminders gives 0.75 * 100
    // = 75, where integer division would give 0.
    final float fillPercent = ((float) item.getTakenMedication() / item.getTotalReminders()) * 100;
    holder.lineGraph.setFillPercent(fillPercent);

    // Label the week by its Monday
    final Calendar cal = Calendar.getInstance(Locale.US);
    cal.setTime(item.getDate());
    // With Locale.US the week starts on Sunday, so this moves the date to the Monday of that
    // Sunday-started week; a Sunday date lands on the following day.
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    holder.weekOf.setText(dateFormat.format(cal.getTime()));

    holder.loggedCountLabel.setText(
        context.getString(R.string.logged_numbers, item.getTakenMedication(), item.getTotalReminders()));
    // A new listener is set on every bind so a recycled row reports the item now bound to it.
    holder.itemView.setOnClickListener(WeeklyItemClickListener.create(this, item));
  }

  public void setListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(ArchivePeriodStatus item);
  }
}
