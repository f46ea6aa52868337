/*
 * Adapts RxInfoFragment.onDeleteSucceeded to an Rx Action1, pairing each emitted Boolean with the
 * LoadingFragment captured in create.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class RxInfoBooleanAction implements Action1 {
  private final RxInfoFragment fragment;
  private final LoadingFragment helper;

  private RxInfoBooleanAction(final RxInfoFragment fragment, final LoadingFragment helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static Action1 create(final RxInfoFragment fragment, final LoadingFragment helper) {
    return new RxInfoBooleanAction(fragment, helper);
  }

  @Override
  public void call(Object object) {
    // The value must be a Boolean, or ClassCastException is thrown; a null value passes the cast
    // unchanged.
    this.fragment.onDeleteSucceeded(this.helper, (Boolean) object);
  }
}
