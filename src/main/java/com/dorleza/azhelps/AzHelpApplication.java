/*
 * Application entry point that sets up the dependency-injection component, the Facebook, Urban
 * Airship, Crashlytics and Tune SDKs, and NetworkHelper in onCreate. Urban Airship setup finishes
 * asynchronously: takeOff is given a PushConfigCallback, which later calls configurePush to set
 * the notification look, enable user notifications and register a group holding a single call
 * button.
 */
package com.dorleza.azhelps;

import android.app.Application;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.di.AppComponent;
import com.dorleza.azhelps.di.AppModule;
import com.dorleza.azhelps.di.InjectionComponent;
import com.dorleza.azhelps.di.RetrofitModule;
import com.dorleza.azhelps.utils.AppPreferences;
import com.facebook.FacebookSdk;
import com.tune.Tune;
import com.urbanairship.UAirship;

import java.io.File;

public class AzHelpApplication extends Application implements ComponentProvider {

  private AppComponent component;

  private void initTune() {
    Tune.init(this, "YOUR_TUNE_ADVERTISER_ID", "YOUR_TUNE_CONVERSION_KEY");

    // The client id stored in AppPreferences becomes the Tune user id.
    String clientId = AppPreferences.getInstance(this).getClientId();

    Tune.getInstance().setUserId(clientId);
  }

  private void initComponent() {
    component = InjectionComponent.builder()
      .setAppModule(new AppModule(this))
      .setNetworkModule(new RetrofitModule(new File(getCacheDir(), "HttpCache"), getResources()))
      .build();
  }

  private void initFacebook() {
    FacebookSdk.sdkInitialize(getApplicationContext());
    com.facebook.appevents.AppEventsLogger.activateApp(this);
  }

  private void initUrbanAirship() {
    // configurePush does not run here; it runs when the callback reports that the airship is
    // ready.
    UAirship.takeOff(this, PushConfigCallback.create(this));
  }

  private void initCrashlytics() {
    io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
    com.crashlytics.android.Crashlytics.setBool("are_crashes_enabled", true);
  }

  private com.urbanairship.push.notifications.NotificationActionButtonGroup createCallAction() {
    // The button id "call" and foreground flag mean tapping it brings the app to the foreground
    // rather than acting in the background.
    com.urbanairship.push.notifications.NotificationActionButton callAction = new com.urbanairship.push.notifications.NotificationActionButton.Builder("call")
      .setLabel(R.string.ua_notification_call)
      .setIcon(R.drawable.ic_local_phone_black_24dp)
      .setPerformsInForeground(true)
      .build();

    return new com.urbanairship.push.notifications.NotificationActionButtonGroup.Builder()
      .addNotificationActionButton(callAction)
      .build();
  }

  @Override
  public AppComponent getComponent() {
    return component;
  }

  /**
   * Package-private so that PushConfigCallback can reach it; it needs a ready UAirship instance.
   */
  void configurePush(UAirship airship) {
    com.urbanairship.push.notifications.DefaultNotificationFactory notificationBuilder = new com.urbanairship.push.notifications.DefaultNotificationFactory(getApplicationContext());

    notificationBuilder.setColor(android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.mulberry));
    notificationBuilder.setSmallIconId(R.drawable.ic_notification);

    airship.getPushManager().setNotificationFactory(notificationBuilder);
    airship.getPushManager().setUserNotificationsEnabled(true);
    // Pushes that name the "az_button_group" group get the call button built by createCallAction.
    airship.getPushManager().addNotificationActionButtonGroup("az_button_group", createCallAction());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // getComponent returns null until this line has run, so the component is built before the
    // other initialisers.
    initComponent();
    initFacebook();
    initUrbanAirship();
    initCrashlytics();
    initTune();

    NetworkHelper.initialize(this);
  }
}
