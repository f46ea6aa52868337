/*
 * Raw Func1 that captures a RealmList and a boolean when created, then for each
 * UserCreationResponse returns updateCommunicationOptionsRequest called with those two values and
 * the response.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.UserCreationResponse;
import rx.functions.Func1;

final class UpdateUserRealmFunc implements Func1 {
  private final UpdateUserActivity activity;

  /**
   * Only the reference is kept, so changes made to this list after creation are visible to each
   * later call.
   */
  private final io.realm.RealmList realm;

  private final boolean notify;

  private UpdateUserRealmFunc(UpdateUserActivity activity, io.realm.RealmList realm, boolean notify) {
    this.activity = activity;
    this.realm = realm;
    this.notify = notify;
  }

  public static Func1 create(UpdateUserActivity activity, io.realm.RealmList realm, boolean notify) {
    return new UpdateUserRealmFunc(activity, realm, notify);
  }

  @Override
  public Object call(Object response) {
    return activity.updateCommunicationOptionsRequest(realm, notify, (UserCreationResponse) response);
  }
}
