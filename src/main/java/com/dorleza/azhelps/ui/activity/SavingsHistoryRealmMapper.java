package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared mapper. The input must be an io.realm.RealmObject; true when valid and loaded.
 */
final class SavingsHistoryRealmMapper implements rx.functions.Func1 {

  private static final SavingsHistoryRealmMapper instance = new SavingsHistoryRealmMapper();

  private SavingsHistoryRealmMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    return ((io.realm.RealmObject) org).isValid() && ((io.realm.RealmObject) org).isLoaded();
  }
}
