/*
 * Rx Action1 that casts each emission to User and binds it into the held ProfileFragment through
 * bindUser.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class ProfileUserAction implements Action1 {
  private final ProfileFragment fragment;

  private ProfileUserAction(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(ProfileFragment fragment) {
    return new ProfileUserAction(fragment);
  }

  @Override
  public void call(Object user) {
      // A non-User value throws ClassCastException.
      fragment.bindUser((User)user);
  }
}
