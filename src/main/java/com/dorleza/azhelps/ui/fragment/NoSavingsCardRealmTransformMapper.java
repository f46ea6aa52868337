package com.dorleza.azhelps.ui.fragment;

import rx.functions.Func1;

final class NoSavingsCardRealmTransformMapper implements Func1 {
  private static final NoSavingsCardRealmTransformMapper INSTANCE = new NoSavingsCardRealmTransformMapper();

  private NoSavingsCardRealmTransformMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object results) {
      // Input must be an io.realm.RealmResults. Anything else throws ClassCastException before
      // the size check runs.
      return ((io.realm.RealmResults)results).size() < 1;
  }
}
