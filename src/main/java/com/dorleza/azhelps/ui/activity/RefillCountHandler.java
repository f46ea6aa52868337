package com.dorleza.azhelps.ui.activity;

/**
 * Hands each emitted Integer to showRefillConfirmed of the captured activity. A null item reaches
 * it as null.
 */
final class RefillCountHandler implements rx.functions.Action1 {

  private final RefillRequestActivity activity;

  private RefillCountHandler(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RefillRequestActivity activity) {
    return new RefillCountHandler(activity);
  }

  @Override public void call(Object object) {
    activity.showRefillConfirmed(((java.lang.Integer) (java.lang.Integer) object));
  }
}
