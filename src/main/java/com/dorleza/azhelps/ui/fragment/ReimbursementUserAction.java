/*
 * Adapts ReimbursementVerifyFragment.onUserLoaded to an Rx Action1 that holds only the fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

final class ReimbursementUserAction implements Action1 {
  private final ReimbursementVerifyFragment fragment;

  private ReimbursementUserAction(final ReimbursementVerifyFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final ReimbursementVerifyFragment fragment) {
    return new ReimbursementUserAction(fragment);
  }

  @Override
  public void call(Object object) {
    // The emitted value must be a User; any other type fails the cast with ClassCastException.
    this.fragment.onUserLoaded((User) object);
  }
}
