package com.dorleza.azhelps;

import android.app.Application;

import com.dorleza.AZhelps.R;
import com.dorleza.azhelps.di.AppComponent;
import com.dorleza.azhelps.di.AppModule;
import com.dorleza.azhelps.di.InjectionComponent;
import com.dorleza.azhelps.di.RetrofitModule;
import com.dorleza.azhelps.utils.AppPreferences;
import com.facebook.k;
import com.tune.Tune;
import com.urbanairship.s;

import java.io.File;

public class AzHelpApplication extends Application implements ComponentProvider {

  /**
   * Null until initComponent runs in onCreate, so getComponent returns null before then.
   */
  private AppComponent component;

  private void initTune() {
    Tune.init(this, "YOUR_TUNE_ADVERTISER_ID", "YOUR_TUNE_CONVERSION_KEY");

    String clientId = AppPreferences.getInstance(this).getClientId();

    Tune.getInstance().setUserId(clientId);
  }

  private void initComponent() {
    // The HTTP cache sits under the app cache directory, which the system may clear at any time.
    component = InjectionComponent.builder()
      .appModule(new AppModule(this))
      .retrofitModule(new RetrofitModule(new File(getCacheDir(), "HttpCache"), getResources()))
      .build();
  }

  private void initFacebook() {
    k.a(getApplicationContext());
    com.facebook.a.f_2.a(this);
  }

  private void initUrbanAirship() {
    s.a(this, PushConfigCallback.create(this));
  }

  private void initCrashlytics() {
    io.a.a.a.c_2.a(this, new com.b.a.a_2());
    com.b.a.a_2.a("are_crashes_enabled", true);
  }

  /**
   * Builds a button group with a single "call" action that uses the call string and the phone
   * icon.
   */
  private com.urbanairship.push.a.d_2 createCallAction() {
    com.urbanairship.push.a.c_2 callAction = new com.urbanairship.push.a.c_2.a_2("call")
      .a(R.string.ua_notification_call)
      .b(R.drawable.ic_local_phone_black_24dp)
      .a(true)
      .a();

    return new com.urbanairship.push.a.d_2.a_2()
      .a(callAction)
      .a();
  }

  @Override
  public AppComponent getComponent() {
    return component;
  }

  /**
   * Called through PushConfigCallback, so it stays package-private. It registers the notification
   * style and the "az_button_group" action group.
   */
  void configurePush(s airship) {
    com.urbanairship.push.a.a_2 notificationBuilder = new com.urbanairship.push.a.a_2(getApplicationContext());

    notificationBuilder.b(android.support.v4.b.a_2.b(getApplicationContext(), R.color.mulberry));
    notificationBuilder.a(R.drawable.ic_notification);

    airship.n().a(notificationBuilder);
    airship.n().a(true);
    airship.n().a("az_button_group", createCallAction());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Runs first so the component exists before the later steps and before any getComponent call.
    initComponent();
    initFacebook();
    initUrbanAirship();
    initCrashlytics();
    // The client id read from AppPreferences becomes the Tune user id.
    initTune();

    NetworkHelper.initialize(this);
  }
}
