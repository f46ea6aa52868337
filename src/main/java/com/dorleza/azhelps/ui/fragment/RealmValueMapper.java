/*
 * Shared stateless Func1 returning true only for non-null RealmResults whose query has loaded;
 * null maps to false instead of throwing.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Func1;

final class RealmValueMapper implements Func1 {
  private static final Func1 INSTANCE = new RealmValueMapper();

  private RealmValueMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object results) {
      return results != null && ((io.realm.RealmResults)results).isLoaded();
  }
}
