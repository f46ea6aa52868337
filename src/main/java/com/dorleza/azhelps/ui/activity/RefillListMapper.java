package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared mapper. The input must be a java.util.List; maps it to its first item.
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
