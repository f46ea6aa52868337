/*
 * Raw Action1 routing an emitted Throwable to SignUpActivity.onUpdateError; the cast runs first,
 * so a non-Throwable value fails before the activity is called.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class SignUpFailureCallback implements Action1 {
  private final SignUpActivity activity;

  private SignUpFailureCallback(SignUpActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SignUpActivity activity) {
    return new SignUpFailureCallback(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onUpdateError((Throwable) throwable);
  }
}
