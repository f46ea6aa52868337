/*
 * The pair's contents are not inspected here; showSavingsTotal receives the raw Pair, and a
 * non-Pair item throws ClassCastException at the cast.
 */
package com.dorleza.azhelps.ui.activity;

/**
 * Passes each android.support.v4.util.Pair item to showSavingsTotal on the activity passed to create.
 */
final class SavingsHistoryPairHandler implements rx.functions.Action1 {

  private final SavingsHistoryActivity activity;

  private SavingsHistoryPairHandler(SavingsHistoryActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(SavingsHistoryActivity activity) {
    return new SavingsHistoryPairHandler(activity);
  }

  @Override public void call(Object object) {
    activity.showSavingsTotal(((android.support.v4.util.Pair) (android.support.v4.util.Pair) object));
  }
}
