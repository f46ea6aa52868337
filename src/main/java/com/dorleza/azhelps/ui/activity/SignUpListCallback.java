/*
 * Raw Action1 that casts the emitted value to a raw List and passes it to
 * SignUpActivity.onPrescriptionsSaved; the cast does not check the list's elements.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;
import rx.functions.Action1;

final class SignUpListCallback implements Action1 {
  private final SignUpActivity activity;

  private SignUpListCallback(SignUpActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SignUpActivity activity) {
    return new SignUpListCallback(activity);
  }

  @Override
  public void call(Object prescriptions) {
    activity.onPrescriptionsSaved((List) prescriptions);
  }
}
