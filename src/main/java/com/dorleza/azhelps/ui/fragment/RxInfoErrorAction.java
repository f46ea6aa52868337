package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

/**
 * Forwards the Throwable and the captured LoadingFragment to onDeleteFailed. The value must be a
 * Throwable.
 */
final class RxInfoErrorAction implements Action1 {
  private final RxInfoFragment fragment;
  private final LoadingFragment helper;

  private RxInfoErrorAction(final RxInfoFragment fragment, final LoadingFragment helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static Action1 create(final RxInfoFragment fragment, final LoadingFragment helper) {
    return new RxInfoErrorAction(fragment, helper);
  }

  @Override
  public void call(Object object) {
    this.fragment.onDeleteFailed(helper, (Throwable) object);
  }
}
