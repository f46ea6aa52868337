package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared mapper. The input must be a User; maps it to its savings card's member id.
 */
final class SavingsHistoryUserMapper implements rx.functions.Func1 {

  private static final SavingsHistoryUserMapper instance = new SavingsHistoryUserMapper();

  private SavingsHistoryUserMapper() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    return ((com.dorleza.azhelps.model.User) org).getSavingsCard().getMemberId();
  }
}
