package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmResults;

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
    // Returns isLoaded() of the emitted value, which must be a RealmResults.
    return ((RealmResults) object).isLoaded();
  }
}
