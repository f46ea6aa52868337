package com.dorleza.azhelps.ui.adapter;

import rx.functions.Func1;

final class CharSequenceMapper implements Func1 {
  /**
   * One shared instance. It holds no state and only delegates to CreatePrescriptionAdapter.hasText.
   */
  private static final CharSequenceMapper INSTANCE = new CharSequenceMapper();

  private CharSequenceMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object text) {
    return CreatePrescriptionAdapter.hasText((CharSequence) text);
  }
}
