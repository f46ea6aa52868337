/*
 * Shared single-instance Func1 that maps a TodayItem to the boxed result of its isTaken, so it can
 * serve as an RxJava filter predicate.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.TodayItem;
import rx.functions.Func1;

final class TodayTakenItemFilter implements Func1 {
  private static final TodayTakenItemFilter INSTANCE = new TodayTakenItemFilter();

  private TodayTakenItemFilter() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object item) {
    return ((TodayItem) item).isTaken();
  }
}
