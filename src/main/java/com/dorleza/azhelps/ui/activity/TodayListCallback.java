/*
 * Raw Action1 that casts the emitted value to a raw List and passes it to
 * TodayActivity.setTodayItems; elements stay unchecked until the activity uses them.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;
import rx.functions.Action1;

final class TodayListCallback implements Action1 {
  private final TodayActivity activity;

  private TodayListCallback(TodayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(TodayActivity activity) {
    return new TodayListCallback(activity);
  }

  @Override
  public void call(Object items) {
    activity.setTodayItems((List) items);
  }
}
