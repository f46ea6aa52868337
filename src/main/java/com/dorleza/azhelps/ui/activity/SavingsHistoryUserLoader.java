package com.dorleza.azhelps.ui.activity;

/**
 * Stateless shared function. The input must be a User; maps it to its card's total and date.
 */
final class SavingsHistoryUserLoader implements rx.functions.Func1 {

  private static final SavingsHistoryUserLoader instance = new SavingsHistoryUserLoader();

  private SavingsHistoryUserLoader() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object org) {
    com.dorleza.azhelps.model.User user = (com.dorleza.azhelps.model.User) org;
    return new android.support.v4.util.Pair<>(user.getSavingsCard().getTotalSavingsAmount(), user.getSavingsCard().getLastDateUpdated());
  }
}
