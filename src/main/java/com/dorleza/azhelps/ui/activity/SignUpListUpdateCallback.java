/*
 * Raw Action1 that hands each emitted List to SignUpActivity.showMedications; the cast is to a raw
 * List, so element types go unchecked until the activity reads them.
 */
package com.dorleza.azhelps.ui.activity;

import java.util.List;
import rx.functions.Action1;

final class SignUpListUpdateCallback implements Action1 {
  private final SignUpActivity activity;

  private SignUpListUpdateCallback(SignUpActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SignUpActivity activity) {
    return new SignUpListUpdateCallback(activity);
  }

  @Override
  public void call(Object medications) {
    activity.showMedications((List) medications);
  }
}
