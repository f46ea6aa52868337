package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmObject;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every stream. A value that is not a RealmObject throws
 * ClassCastException.
 */
final class SavingsCardRealmMapper implements Func1 {
  private static final SavingsCardRealmMapper INSTANCE = new SavingsCardRealmMapper();

  private SavingsCardRealmMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object object) {
    return SavingsCardFragment.toSavingsCard((RealmObject) object);
  }
}
