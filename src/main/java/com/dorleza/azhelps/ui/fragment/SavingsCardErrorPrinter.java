/*
 * A single shared Action1 instance that writes each error's stack trace to standard error through
 * printStackTrace; a value that is not a Throwable fails the cast.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class SavingsCardErrorPrinter implements Action1 {
  private static final SavingsCardErrorPrinter INSTANCE = new SavingsCardErrorPrinter();

  private SavingsCardErrorPrinter() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object object) {
    ((Throwable) object).printStackTrace();
  }
}
