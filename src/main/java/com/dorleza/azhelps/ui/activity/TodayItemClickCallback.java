package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.TodayItem;
import com.dorleza.azhelps.ui.adapter.TodayItemAdapter;

/**
 * Info click listener, which the adapter calls from a row's refill button; passes the clicked item
 * and its position straight to handleRefillAction.
 */
final class TodayItemClickCallback implements TodayItemAdapter.InfoClickListener {
  private final TodayActivity activity;

  private TodayItemClickCallback(TodayActivity activity) {
    this.activity = activity;
  }

  public static TodayItemAdapter.InfoClickListener create(TodayActivity activity) {
    return new TodayItemClickCallback(activity);
  }

  @Override
  public void onInfoClick(TodayItem todayItem, int position) {
    activity.handleRefillAction(todayItem, position);
  }
}
