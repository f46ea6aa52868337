package com.dorleza.azhelps.ui.fragment;

import io.realm.az;

import rx.functions.Func1;

final class SavingsCardRealmUnwrapper implements Func1 {
  private static final SavingsCardRealmUnwrapper INSTANCE = new SavingsCardRealmUnwrapper();

  private SavingsCardRealmUnwrapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object object) {
    // Returns d() of the emitted value, which must be an az.
    return ((az) object).d();
  }
}
