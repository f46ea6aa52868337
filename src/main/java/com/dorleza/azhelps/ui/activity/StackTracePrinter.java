/*
 * Shared stateless error callback that prints each Throwable's stack trace to standard error;
 * getInstance always returns the same instance.
 */
package com.dorleza.azhelps.ui.activity;

final class StackTracePrinter implements rx.functions.Action1 {

  private static final StackTracePrinter instance = new StackTracePrinter();

  private StackTracePrinter() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object org) {
    ((java.lang.Throwable) (java.lang.Throwable) org).printStackTrace();
  }
}
