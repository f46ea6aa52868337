/*
 * Raw Action1 that pairs a list captured at creation with an emitted count, cast to Integer, and
 * passes both to TodayActivity.updateLoggedCount; the same list goes with every count.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;
import rx.functions.Action1;

final class TodayCountCallback implements Action1 {
  private final TodayActivity activity;

  private final List items;

  private TodayCountCallback(TodayActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  public static Action1 create(TodayActivity activity, List items) {
    return new TodayCountCallback(activity, items);
  }

  @Override
  public void call(Object count) {
    activity.updateLoggedCount(items, (Integer) count);
  }
}
