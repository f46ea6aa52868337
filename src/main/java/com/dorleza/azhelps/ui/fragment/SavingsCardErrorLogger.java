/*
 * One shared, stateless Rx Action1 that prints the stack trace of each emitted Throwable to
 * standard error; a value of any other type throws ClassCastException.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsCardErrorLogger implements Action1 {
  private static final SavingsCardErrorLogger INSTANCE = new SavingsCardErrorLogger();

  private SavingsCardErrorLogger() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object object) {
    ((Throwable) object).printStackTrace();
  }
}
