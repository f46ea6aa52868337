/*
 * State-change listener for TodayItemAdapter that forwards the view holder, the affected TodayItem
 * and its new checked flag, unchanged and in order, to TodayActivity.onMedicationTakenChanged;
 * holding only the activity, one instance can serve every row.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.TodayItem;
import com.dorleza.azhelps.ui.adapter.TodayItemAdapter;
import com.dorleza.azhelps.ui.adapter.TodayItemViewHolder;

final class TodayItemBindCallback implements TodayItemAdapter.StateChangeListener {
  private final TodayActivity activity;

  private TodayItemBindCallback(TodayActivity activity) {
    this.activity = activity;
  }

  public static TodayItemAdapter.StateChangeListener create(TodayActivity activity) {
    return new TodayItemBindCallback(activity);
  }

  @Override
  public void onStateChanged(TodayItemViewHolder viewHolder, TodayItem todayItem, boolean isChecked) {
    activity.onMedicationTakenChanged(viewHolder, todayItem, isChecked);
  }
}
