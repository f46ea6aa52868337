package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.TodayItem;
import com.dorleza.azhelps.ui.adapter.TodayItemAdapter;

/**
 * Info click listener; passes the clicked item and the adapter's int argument straight to
 * onInfoClicked.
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
  public void onInfoClick(TodayItem p1, int p2) {
    activity.handleRefillAction(p1, p2);
  }
}
