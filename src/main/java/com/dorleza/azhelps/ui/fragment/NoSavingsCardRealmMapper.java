package com.dorleza.azhelps.ui.fragment;

import rx.functions.Func1;

/**
 * Stateless shared mapper. The input must be an io.realm.RealmObject or the cast throws.
 */
final class NoSavingsCardRealmMapper implements Func1 {
  private static final NoSavingsCardRealmMapper INSTANCE = new NoSavingsCardRealmMapper();

  private NoSavingsCardRealmMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object realmObject) {
      return ((io.realm.RealmObject)realmObject).isLoaded();
  }
}
