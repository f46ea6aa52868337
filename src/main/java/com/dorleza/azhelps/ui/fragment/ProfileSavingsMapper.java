package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmObject;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every stream that maps with it.
 */
final class ProfileSavingsMapper implements Func1 {
  private static final ProfileSavingsMapper INSTANCE = new ProfileSavingsMapper();

  private ProfileSavingsMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object object) {
    // A value that is not a RealmObject fails here with ClassCastException.
    RealmObject realmObject = (RealmObject) object;
    return realmObject != null && realmObject.isLoaded() && realmObject.isValid();
  }
}
