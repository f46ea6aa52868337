/*
 * Raw Action1 that keeps a LoadingFragment from creation and, when a User is emitted, passes that
 * fragment and the cast User to UpdateUserActivity.onUserUpdated; other value types fail the cast.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.ui.fragment.LoadingFragment;
import rx.functions.Action1;

final class UpdateUserFragmentCallback implements Action1 {
  private final UpdateUserActivity activity;

  private final LoadingFragment host;

  private UpdateUserFragmentCallback(UpdateUserActivity activity, LoadingFragment host) {
    this.activity = activity;
    this.host = host;
  }

  public static Action1 create(UpdateUserActivity activity, LoadingFragment host) {
    return new UpdateUserFragmentCallback(activity, host);
  }

  @Override
  public void call(Object user) {
    activity.onUserUpdated(host, (User) user);
  }
}
