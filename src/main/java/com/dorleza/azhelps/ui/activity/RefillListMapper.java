package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared mapper. The input must be a java.util.List and is passed to access$1000.
 */
final class RefillListMapper implements rx.functions.Func1 {

  private static final RefillListMapper instance = new RefillListMapper();

  private RefillListMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    return ((java.util.List) org).get(0);
  }
}
