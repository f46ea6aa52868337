/*
 * RxJava mapping step that turns a String into the result of getUserSavingsHistory on the
 * UserService captured at create. A non-String item throws ClassCastException before the service
 * is called.
 */
package com.dorleza.azhelps.ui.activity;

final class UserSavingsHistoryFunction implements rx.functions.Func1 {

  private final com.dorleza.azhelps.model.UserService userService;

  private UserSavingsHistoryFunction(com.dorleza.azhelps.model.UserService userService) {
    this.userService = userService;
  }

  public static rx.functions.Func1 create(
      com.dorleza.azhelps.model.UserService userService) {
    return new UserSavingsHistoryFunction(userService);
  }

  @Override public Object call(Object object) {
    return userService.getUserSavingsHistory(((java.lang.String) (java.lang.String) object));
  }
}
