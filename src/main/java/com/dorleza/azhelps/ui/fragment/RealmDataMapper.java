/*
 * Shared stateless Func1 that maps a RealmResults emission to whether its query has finished
 * loading; a null input throws NullPointerException.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Func1;

final class RealmDataMapper implements Func1 {
  private static final RealmDataMapper INSTANCE = new RealmDataMapper();

  private RealmDataMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object results) {
      return ((io.realm.RealmResults)results).isLoaded();
  }
}
