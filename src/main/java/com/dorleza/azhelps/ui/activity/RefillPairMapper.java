package com.dorleza.azhelps.ui.activity;

/**
 * Maps each android.support.v4.util.Pair item through requestRefill of the activity passed to create.
 */
final class RefillPairMapper implements rx.functions.Func1 {

  private final RefillRequestActivity activity;

  private RefillPairMapper(RefillRequestActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 create(RefillRequestActivity activity) {
    return new RefillPairMapper(activity);
  }

  @Override public Object call(Object object) {
    return activity.requestRefill(((android.support.v4.util.Pair) (android.support.v4.util.Pair) object));
  }
}
