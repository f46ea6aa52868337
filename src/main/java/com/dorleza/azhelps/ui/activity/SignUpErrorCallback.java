/*
 * Raw Action1 that casts the emitted value to Throwable and hands it to
 * SignUpActivity.onSaveError; any other type throws ClassCastException.
 */
package com.dorleza.azhelps.ui.activity;

import rx.functions.Action1;

final class SignUpErrorCallback implements Action1 {
  private final SignUpActivity activity;

  private SignUpErrorCallback(SignUpActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SignUpActivity activity) {
    return new SignUpErrorCallback(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onSaveError((Throwable) throwable);
  }
}
