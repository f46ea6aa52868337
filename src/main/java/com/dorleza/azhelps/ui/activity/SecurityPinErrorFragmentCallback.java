/*
 * Raw RxJava Action1 that pairs a LoadingFragment captured at creation with the emitted error and
 * passes both to SecurityPinActivity.onPinUpdateFailed.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.ui.fragment.LoadingFragment;
import rx.functions.Action1;

final class SecurityPinErrorFragmentCallback implements Action1 {
  private final SecurityPinActivity activity;

  private final LoadingFragment host;

  private SecurityPinErrorFragmentCallback(SecurityPinActivity activity, LoadingFragment host) {
    this.activity = activity;
    this.host = host;
  }

  public static Action1 create(SecurityPinActivity activity, LoadingFragment host) {
    return new SecurityPinErrorFragmentCallback(activity, host);
  }

  @Override
  public void call(Object throwable) {
    // The raw Object is cast to Throwable, so a non-Throwable value throws ClassCastException here
    // instead of reaching the activity.
    activity.onPinUpdateFailed(host, (Throwable) throwable);
  }
}
