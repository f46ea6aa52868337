package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class NoSavingsCardUserAction implements Action1 {
  private final NoSavingsCardFragment fragment;

  private NoSavingsCardUserAction(NoSavingsCardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NoSavingsCardFragment fragment) {
    return new NoSavingsCardUserAction(fragment);
  }

  @Override
  public void call(Object user) {
      // Each emission must be a User. A null is passed straight to onUserUpdated.
      fragment.onUserUpdated((User)user);
  }
}
