/*
 * Raw Func1 mapping an incoming value, cast to UserCreationResponse, to the result of
 * UpdateUserActivity.updatePharmacyPreferenceRequest; it holds only the activity and adds no logic
 * of its own.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserCreationResponse;
import rx.functions.Func1;

final class UpdateUserResponseFunc implements Func1 {
  private final UpdateUserActivity activity;

  private UpdateUserResponseFunc(UpdateUserActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(UpdateUserActivity activity) {
    return new UpdateUserResponseFunc(activity);
  }

  @Override
  public Object call(Object response) {
    return activity.updatePharmacyPreferenceRequest((UserCreationResponse) response);
  }
}
