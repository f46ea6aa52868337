/*
 * Stateless Func1 matching TodayTakenItemFilter: create returns one shared instance, and call
 * casts its argument to TodayItem and returns isTaken boxed.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.TodayItem;
import rx.functions.Func1;

final class TodayTakenItemPredicate implements Func1 {
  private static final TodayTakenItemPredicate INSTANCE = new TodayTakenItemPredicate();

  private TodayTakenItemPredicate() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object item) {
    return ((TodayItem) item).isTaken();
  }
}
