/*
 * Rx Action1 that casts each emitted value to Boolean and forwards it to the held
 * InformationFragment's onBooleanChanged.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class InformationBooleanAction implements Action1 {
  private final InformationFragment fragment;

  private InformationBooleanAction(InformationFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(InformationFragment fragment) {
    return new InformationBooleanAction(fragment);
  }

  @Override
  public void call(Object value) {
      // A non-Boolean value throws ClassCastException; null passes through.
      fragment.onBooleanChanged((Boolean)value);
  }
}
