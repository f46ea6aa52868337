package com.dorleza.azhelps;

import com.urbanairship.s;

/**
 * Holds only the application and forwards the airship instance to configurePush.
 */
final class PushConfigCallback implements s.a_2 {

  private final AzHelpApplication app;

  private PushConfigCallback(AzHelpApplication app) {
    this.app = app;
  }

  public static s.a_2 create(AzHelpApplication app) {
    return new PushConfigCallback(app);
  }

  @Override
  public void a(s airship) {
    app.configurePush(airship);
  }
}
