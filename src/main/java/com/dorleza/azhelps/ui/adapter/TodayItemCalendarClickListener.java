/*
 * Click listener for a today-list row: it captures the adapter, a Calendar, the view holder and
 * the TodayItem, then forwards them with the tapped view to onReminderChecked. It keeps the
 * Calendar reference, so changes made to that object before the click are seen.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.TodayItem;

import java.util.Calendar;

final class TodayItemCalendarClickListener implements View.OnClickListener {
  private final TodayItemAdapter adapter;
  private final Calendar calendar;
  private final TodayItemViewHolder holder;
  private final TodayItem item;

  private TodayItemCalendarClickListener(TodayItemAdapter adapter, Calendar calendar, TodayItemViewHolder holder, TodayItem item) {
    this.adapter = adapter;
    this.calendar = calendar;
    this.holder = holder;
    this.item = item;
  }

  public static View.OnClickListener create(TodayItemAdapter adapter, Calendar calendar, TodayItemViewHolder holder, TodayItem item) {
    return new TodayItemCalendarClickListener(adapter, calendar, holder, item);
  }

  @Override public void onClick(View view) {
    adapter.onReminderChecked(calendar, holder, item, view);
  }
}
