/*
 * Rx Func1 bound to one ReimbursementVerifyFragment through create, so a stream can call back into
 * that fragment.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.model.UserCreationResponse;

import rx.functions.Func1;

/**
 * Maps a UserCreationResponse through the fragment, so the stream continues with whatever
 * updateUserInformationAfterCreation returns.
 */
final class ReimbursementUserCreationMapper implements Func1 {
  private final ReimbursementVerifyFragment fragment;

  private ReimbursementUserCreationMapper(final ReimbursementVerifyFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(final ReimbursementVerifyFragment fragment) {
    return new ReimbursementUserCreationMapper(fragment);
  }

  @Override
  public Object call(Object object) {
    // A value that is not a UserCreationResponse throws ClassCastException. The held reference
    // keeps the fragment reachable for as long as the stream keeps this mapper.
    return this.fragment.updateUserInformationAfterCreation((UserCreationResponse) object);
  }
}
