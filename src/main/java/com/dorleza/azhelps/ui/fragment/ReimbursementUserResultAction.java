package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.User;

import rx.functions.Action1;

/**
 * Keeps the LoadingFragment next to the fragment, so onUserInformationUpdated receives the same
 * helper that was captured when this action was created.
 */
final class ReimbursementUserResultAction implements Action1 {
  private final ReimbursementVerifyFragment fragment;
  private final LoadingFragment helper;

  private ReimbursementUserResultAction(final ReimbursementVerifyFragment fragment,
                                        final LoadingFragment helper) {
    this.fragment = fragment;
    this.helper = helper;
  }

  public static Action1 create(final ReimbursementVerifyFragment fragment, final LoadingFragment helper) {
    return new ReimbursementUserResultAction(fragment, helper);
  }

  @Override
  public void call(Object object) {
    this.fragment.onUserInformationUpdated(this.helper, (User) object);
  }
}
