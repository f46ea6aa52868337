package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;
import io.realm.Realm;

/**
 * Realm transaction that runs the static saveCreatedUser with the captured user and key, using the
 * transaction's Realm.
 */
final class SplashScreenUserSaveTransaction implements Realm.Transaction {
  private final User user;

  private final String key;

  private SplashScreenUserSaveTransaction(User user, String key) {
    this.user = user;
    this.key = key;
  }

  public static Realm.Transaction create(User user, String key) {
    return new SplashScreenUserSaveTransaction(user, key);
  }

  @Override
  public void execute(Realm p1) {
    user.setGoogleAnalyticsId(key);
    p1.copyToRealmOrUpdate(user);
  }
}
