/*
 * Shared stateless Func1 that casts its input to User and returns the same object, narrowing an
 * untyped emission for later steps.
 */
package com.dorleza.azhelps.ui.fragment;

import rx.functions.Func1;

final class ProfileObjectMapper implements Func1 {
  private static final ProfileObjectMapper INSTANCE = new ProfileObjectMapper();

  private ProfileObjectMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  /**
   * Stateless shared mapper. Non-io.realm.RealmObject input throws ClassCastException.
   */
  @Override
  public Object call(Object realmObject) {
      // null passes through; any object that is not a User throws ClassCastException.
      return (com.dorleza.azhelps.model.User)realmObject;
  }
}
