package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

/**
 * Calls onSubmitError with the captured LoadingFragment and the Throwable. A value that is not a
 * Throwable throws ClassCastException.
 */
final class ReimbursementFailureAction implements Action1 {
  private final ReimbursementVerifyFragment fragment;
  private final LoadingFragment helper;

  private ReimbursementFailureAction(final ReimbursementVerifyFragment fragment,
                                     final LoadingFragment helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static Action1 create(final ReimbursementVerifyFragment fragment, final LoadingFragment helper) {
    return new ReimbursementFailureAction(fragment, helper);
  }

  @Override
  public void call(Object object) {
    this.fragment.onSubmitError(this.helper, (Throwable) object);
  }
}
