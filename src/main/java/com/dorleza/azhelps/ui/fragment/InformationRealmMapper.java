/*
 * Stateless RxJava function that maps each emitted RealmObject through the static
 * InformationFragment.mapRealmObject.
 */
package com.dorleza.azhelps.ui.fragment;

import io.realm.RealmObject;
import rx.functions.Func1;

final class InformationRealmMapper implements Func1 {
  /**
   * The class has no fields, so this single instance serves every caller.
   */
  private static final InformationRealmMapper INSTANCE = new InformationRealmMapper();

  private InformationRealmMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object realmObject) {
    return InformationFragment.mapRealmObject((RealmObject) realmObject);
  }
}
