package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared function. The input must be a java.util.List; passes it when not empty.
 */
final class RefillListFilter implements rx.functions.Func1 {

  private static final RefillListFilter instance = new RefillListFilter();

  private RefillListFilter() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    return !((java.util.List) org).isEmpty();
  }
}
