/*
 * Adapts onSubmitSuccess to an Rx Action1, so a stream's MiddlewareResponse reaches the fragment
 * together with the LoadingFragment captured when create was called.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.middleware.MiddlewareResponse;

import rx.functions.Action1;

final class ReimbursementResponseAction implements Action1 {
  private final ReimbursementVerifyFragment fragment;
  private final LoadingFragment helper;

  private ReimbursementResponseAction(final ReimbursementVerifyFragment fragment,
                                      final LoadingFragment helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static Action1 create(final ReimbursementVerifyFragment fragment, final LoadingFragment helper) {
    return new ReimbursementResponseAction(fragment, helper);
  }

  @Override
  public void call(Object object) {
    // Any value that is not a MiddlewareResponse throws ClassCastException here.
    fragment.onSubmitSuccess(helper, (MiddlewareResponse) object);
  }
}
