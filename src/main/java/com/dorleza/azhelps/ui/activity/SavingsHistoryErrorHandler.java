/*
 * RxJava error callback for the savings-history screen. It keeps the activity reachable for as
 * long as a subscription holds this action.
 */
package com.dorleza.azhelps.ui.activity;

/**
 * Sends each Throwable to showError of the activity passed to create.
 */
final class SavingsHistoryErrorHandler implements rx.functions.Action1 {

  private final SavingsHistoryActivity activity;

  private SavingsHistoryErrorHandler(SavingsHistoryActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(SavingsHistoryActivity activity) {
    return new SavingsHistoryErrorHandler(activity);
  }

  @Override public void call(Object object) {
    // A non-Throwable item fails the cast with ClassCastException before showError runs.
    activity.showError(((java.lang.Throwable) (java.lang.Throwable) object));
  }
}
