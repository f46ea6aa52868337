/*
 * Rx Action1 that forwards each emitted User to SavingsCardFragment.showUser.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class SavingsCardUserAction implements Action1 {
  private final SavingsCardFragment fragment;

  private SavingsCardUserAction(final SavingsCardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final SavingsCardFragment fragment) {
    return new SavingsCardUserAction(fragment);
  }

  @Override
  public void call(Object object) {
    // A value that is not a User fails here with ClassCastException.
    this.fragment.showUser((User) object);
  }
}
