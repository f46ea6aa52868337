/*
 * Adapter that calls AzHelpApplication.configurePush with the ready UAirship instance once Urban
 * Airship's takeOff completes.
 */
package com.dorleza.azhelps;

import com.urbanairship.UAirship;

final class PushConfigCallback implements UAirship.OnReadyCallback {

  private final AzHelpApplication app;

  private PushConfigCallback(AzHelpApplication app) {
    this.app = app;
  }

  public static UAirship.OnReadyCallback create(AzHelpApplication app) {
    return new PushConfigCallback(app);
  }

  @Override
  public void onAirshipReady(UAirship airship) {
    app.configurePush(airship);
  }
}
