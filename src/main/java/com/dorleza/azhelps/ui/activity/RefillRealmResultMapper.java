package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared mapper. The input must be an io.realm.RealmObject; maps it to isLoaded().
 */
final class RefillRealmResultMapper implements rx.functions.Func1 {

  private static final RefillRealmResultMapper instance = new RefillRealmResultMapper();

  private RefillRealmResultMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    return ((io.realm.RealmObject) org).isLoaded();
  }
}
