/*
 * Shared stateless Rx Action1 that casts its value to Throwable and prints the stack trace to
 * standard error; null input throws NullPointerException.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

  private PrintStackTraceAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
      ((Throwable)throwable).printStackTrace();
  }
}
