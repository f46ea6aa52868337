/*
 * Rx Action1 that casts each emission to User and passes it, with the held fragment, to the static
 * InformationFragment.handleUser.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class InformationUserAction implements Action1 {
  private final InformationFragment fragment;

  private InformationUserAction(InformationFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(InformationFragment fragment) {
    return new InformationUserAction(fragment);
  }

  @Override
  public void call(Object user) {
      // A non-User value throws ClassCastException here.
      InformationFragment.handleUser(fragment,(User)user);
  }
}
