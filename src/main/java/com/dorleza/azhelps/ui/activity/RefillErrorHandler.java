/*
 * RxJava error callback that hands each Throwable to showOrderFailure on the RefillRequestActivity
 * captured by create. A non-Throwable item throws ClassCastException first.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillErrorHandler implements rx.functions.Action1 {

  private final RefillRequestActivity activity;

  private RefillErrorHandler(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RefillRequestActivity activity) {
    return new RefillErrorHandler(activity);
  }

  @Override public void call(Object object) {
    activity.showOrderFailure(((java.lang.Throwable) (java.lang.Throwable) object));
  }
}
