package com.dorleza.azhelps.ui.activity;

/**
 * Stateless, so one shared instance serves every caller. The input must be an io.realm.RealmObject.
 */
final class RefillRealmRequestMapper implements rx.functions.Func1 {

  private static final RefillRealmRequestMapper instance = new RefillRealmRequestMapper();

  private RefillRealmRequestMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    return ((io.realm.RealmObject) org).isLoaded();
  }
}
