package com.dorleza.azhelps.ui.fragment;

import rx.functions.Func1;

/**
 * Stateless shared mapper. Inputs must be io.realm.RealmObject instances or the cast throws.
 */
final class NoSavingsCardRealmLookupMapper implements Func1 {
  private static final NoSavingsCardRealmLookupMapper INSTANCE = new NoSavingsCardRealmLookupMapper();

  private NoSavingsCardRealmLookupMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object realmObject) {
      return ((io.realm.RealmObject)realmObject).isLoaded();
  }
}
