/*
 * Raw Action1 that casts each emitted value to User and passes it to
 * SecurityPinActivity.onLockedUserLoaded; a value of any other type fails with ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;
import rx.functions.Action1;

final class SecurityPinUserCallback implements Action1 {
  private final SecurityPinActivity activity;

  private SecurityPinUserCallback(SecurityPinActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SecurityPinActivity activity) {
    return new SecurityPinUserCallback(activity);
  }

  @Override
  public void call(Object user) {
    activity.onLockedUserLoaded((User) user);
  }
}
