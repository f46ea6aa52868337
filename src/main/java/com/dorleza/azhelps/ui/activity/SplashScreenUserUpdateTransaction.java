package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;
import io.realm.Realm;

/**
 * Realm transaction that sets the captured key as the captured user's analytics id and stores the
 * user, using the transaction's Realm.
 */
final class SplashScreenUserUpdateTransaction implements Realm.Transaction {
  private final User user;

  private final String key;

  private SplashScreenUserUpdateTransaction(User user, String key) {
    this.user = user;
    this.key = key;
  }

  public static Realm.Transaction create(User user, String key) {
    return new SplashScreenUserUpdateTransaction(user, key);
  }

  @Override
  public void execute(Realm realm) {
    user.setGoogleAnalyticsId(key);
    realm.copyToRealmOrUpdate(user);
  }
}
