/*
 * Rx Action1 that casts each emission to String and hands it to
 * NoSavingsCardFragment.setLearnMoreUrl.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class NoSavingsCardStringAction implements Action1 {
  private final NoSavingsCardFragment fragment;

  private NoSavingsCardStringAction(NoSavingsCardFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NoSavingsCardFragment fragment) {
    return new NoSavingsCardStringAction(fragment);
  }

  @Override
  public void call(Object url) {
      // A non-String value throws ClassCastException; null passes through unchanged.
      fragment.setLearnMoreUrl((String)url);
  }
}
