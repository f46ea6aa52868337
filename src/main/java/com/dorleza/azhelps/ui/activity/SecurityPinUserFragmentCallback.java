/*
 * Raw Action1 carrying a SecurityPinActivity and a LoadingFragment fixed at creation; each emitted
 * value is cast to User and delivered with that fragment to onPinUpdated.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.fragment.LoadingFragment;
import rx.functions.Action1;

final class SecurityPinUserFragmentCallback implements Action1 {
  private final SecurityPinActivity activity;

  private final LoadingFragment host;

  private SecurityPinUserFragmentCallback(SecurityPinActivity activity, LoadingFragment host) {
    this.activity = activity;
    this.host = host;
  }

  public static Action1 create(SecurityPinActivity activity, LoadingFragment host) {
    return new SecurityPinUserFragmentCallback(activity, host);
  }

  @Override
  public void call(Object user) {
    // A null emission passes the cast and reaches onPinUpdated as a null User.
    activity.onPinUpdated(host, (User) user);
  }
}
