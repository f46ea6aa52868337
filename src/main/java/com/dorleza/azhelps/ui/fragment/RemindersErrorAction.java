/*
 * Rx Action1 that sends each error from a RemindersFragment stream to the fragment's logError
 * method.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class RemindersErrorAction implements Action1 {
  private final RemindersFragment fragment;

  private RemindersErrorAction(final RemindersFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final RemindersFragment fragment) {
    return new RemindersErrorAction(fragment);
  }

  @Override
  public void call(Object object) {
    // A value that is not a Throwable throws ClassCastException.
    this.fragment.logError((Throwable) object);
  }
}
