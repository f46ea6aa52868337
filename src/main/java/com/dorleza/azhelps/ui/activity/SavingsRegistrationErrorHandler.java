/*
 * RxJava error callback that passes each Throwable to onSaveError on the
 * SavingsRegistrationActivity captured by create. A non-Throwable item throws ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

final class SavingsRegistrationErrorHandler implements rx.functions.Action1 {

  private final SavingsRegistrationActivity activity;

  private SavingsRegistrationErrorHandler(SavingsRegistrationActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(SavingsRegistrationActivity activity) {
    return new SavingsRegistrationErrorHandler(activity);
  }

  @Override public void call(Object object) {
    activity.onSaveError(((java.lang.Throwable) (java.lang.Throwable) object));
  }
}
