package com.dorleza.azhelps.ui.fragment;

import rx.functions.Func1;

final class ProfileRealmMapper implements Func1 {
  private static final ProfileRealmMapper INSTANCE = new ProfileRealmMapper();

  private ProfileRealmMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  /**
   * Stateless. The input must be an io.realm.RealmObject or the cast throws.
   */
  @Override
  public Object call(Object realmObject) {
      return ((io.realm.RealmObject)realmObject).isLoaded();
  }
}
