/*
 * Rx Action1 that passes each emitted User to RemindersFragment.onUserReady.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class RemindersUserAction implements Action1 {
  private final RemindersFragment fragment;

  private RemindersUserAction(final RemindersFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final RemindersFragment fragment) {
    return new RemindersUserAction(fragment);
  }

  @Override
  public void call(Object object) {
    // A value that is not a User throws ClassCastException at this cast.
    this.fragment.onUserReady((User) object);
  }
}
