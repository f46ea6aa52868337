package com.dorleza.azhelps.ui.activity;

/**
 * Maps each emitted List through sortHistory of the activity passed to create.
 */
final class SavingsHistoryListHandler implements rx.functions.Func1 {

  private final SavingsHistoryActivity activity;

  private SavingsHistoryListHandler(SavingsHistoryActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 create(SavingsHistoryActivity activity) {
    return new SavingsHistoryListHandler(activity);
  }

  @Override public Object call(Object object) {
    return activity.sortHistory(((java.util.List) (java.util.List) object));
  }
}
