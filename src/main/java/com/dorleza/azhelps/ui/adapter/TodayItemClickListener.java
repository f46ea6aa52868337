/*
 * Click listener that binds one TodayItem and its view holder to the today adapter; a tap calls
 * onRefillButtonClick with both plus the tapped view. Built only through create, since the
 * constructor is private.
 */
package com.dorleza.azhelps.ui.adapter;

import android.view.View;

import com.dorleza.azhelps.model.TodayItem;

final class TodayItemClickListener implements View.OnClickListener {
  private final TodayItemAdapter adapter;
  private final TodayItemViewHolder holder;
  private final TodayItem item;

  private TodayItemClickListener(TodayItemAdapter adapter, TodayItemViewHolder holder, TodayItem item) {
    this.adapter = adapter;
    this.holder = holder;
    this.item = item;
  }

  public static View.OnClickListener create(TodayItemAdapter adapter, TodayItemViewHolder holder, TodayItem item) {
    return new TodayItemClickListener(adapter, holder, item);
  }

  @Override public void onClick(View view) {
    adapter.onRefillButtonClick(holder, item, view);
  }
}
