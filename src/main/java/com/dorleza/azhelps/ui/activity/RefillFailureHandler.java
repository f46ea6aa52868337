/*
 * RxJava error callback that reports each Throwable to logFullAddressError on the captured
 * RefillRequestActivity, along with the tag fixed at create. The same tag goes with every error
 * this instance receives.
 */
package com.dorleza.azhelps.ui.activity;

final class RefillFailureHandler implements rx.functions.Action1 {

  private final RefillRequestActivity activity;

  private final String tag;

  private RefillFailureHandler(RefillRequestActivity activity, String tag) {
    this.activity = activity;
    this.tag = tag;
  }

  public static rx.functions.Action1 create(RefillRequestActivity activity, String tag) {
    return new RefillFailureHandler(activity, tag);
  }

  @Override public void call(Object object) {
    activity.logFullAddressError(tag, ((java.lang.Throwable) (java.lang.Throwable) object));
  }
}
