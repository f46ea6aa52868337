/*
 * Adapts ReimbursementVerifyFragment.onUpdateError to an Rx Action1, pairing each Throwable with
 * the LoadingFragment captured at creation.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

/**
 * Calls onUpdateError, not onSubmitError, so this action reaches a different fragment handler from
 * ReimbursementFailureAction.
 */
final class ReimbursementErrorAction implements Action1 {
  private final ReimbursementVerifyFragment fragment;
  private final LoadingFragment helper;

  private ReimbursementErrorAction(final ReimbursementVerifyFragment fragment,
                                   final LoadingFragment helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static Action1 create(final ReimbursementVerifyFragment fragment, final LoadingFragment helper) {
    return new ReimbursementErrorAction(fragment, helper);
  }

  @Override
  public void call(Object object) {
    // The value must be a Throwable, or this cast throws ClassCastException. The helper passed on
    // is the one given to create, not a new one.
    fragment.onUpdateError(helper, (Throwable) object);
  }
}
