/*
 * Raw Func1 that casts the incoming value to UserCreationResponse and returns whatever
 * UpdateUserActivity.updateSavingsCardRequest produces from it, making it usable as a mapping
 * step.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserCreationResponse;
import rx.functions.Func1;

final class UpdateUserBindFunc implements Func1 {
  private final UpdateUserActivity activity;

  private UpdateUserBindFunc(UpdateUserActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(UpdateUserActivity activity) {
    return new UpdateUserBindFunc(activity);
  }

  @Override
  public Object call(Object response) {
    return activity.updateSavingsCardRequest((UserCreationResponse) response);
  }
}
