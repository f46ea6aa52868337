/*
 * Raw Action1 that keeps a User and a password from creation time and, once a UserCreationResponse
 * is emitted, passes all three to SplashScreenActivity.onUserCreated.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.User;
import com.dorleza.azhelps.model.UserCreationResponse;
import rx.functions.Action1;

final class SplashScreenUserCreationCallback implements Action1 {
  private final SplashScreenActivity activity;

  private final User user;

  private final String password;

  private SplashScreenUserCreationCallback(SplashScreenActivity activity, User user,
      String password) {
    this.activity = activity;
    this.user = user;
    this.password = password;
  }

  public static Action1 create(SplashScreenActivity activity, User user, String password) {
    return new SplashScreenUserCreationCallback(activity, user, password);
  }

  @Override
  public void call(Object response) {
    // The response cast is the only check made; user and password are forwarded exactly as
    // captured, including when null.
    activity.onUserCreated(user, password, (UserCreationResponse) response);
  }
}
