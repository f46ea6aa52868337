/*
 * Raw Action1 that remembers a TodayItem and its list position and, when a Prescription is
 * emitted, passes all three to TodayActivity.removeDismissedItem. The position is the value
 * captured at creation, not recomputed when the Prescription arrives.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.Prescription;
import com.dorleza.azhelps.model.TodayItem;
import rx.functions.Action1;

final class TodayPrescriptionCallback implements Action1 {
  private final TodayActivity activity;

  private final TodayItem item;

  private final int position;

  private TodayPrescriptionCallback(TodayActivity activity, TodayItem item, int position) {
    this.activity = activity;
    this.item = item;
    this.position = position;
  }

  public static Action1 create(TodayActivity activity, TodayItem item, int position) {
    return new TodayPrescriptionCallback(activity, item, position);
  }

  @Override
  public void call(Object prescription) {
    activity.removeDismissedItem(item, position, (Prescription) prescription);
  }
}
