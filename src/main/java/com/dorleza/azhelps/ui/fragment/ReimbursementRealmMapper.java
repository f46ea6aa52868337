package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmObject;

import rx.functions.Func1;

/**
 * Shared stateless mapper. A value that is not a RealmObject throws ClassCastException in call.
 */
final class ReimbursementRealmMapper implements Func1 {
  private static final ReimbursementRealmMapper INSTANCE = new ReimbursementRealmMapper();

  private ReimbursementRealmMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object object) {
    return ((RealmObject) object).isLoaded();
  }
}
