package com.dorleza.azhelps.di;

import com.facebook.CallbackManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * One Facebook CallbackManager for the screens that log in with Facebook and the registration
 * service that reads the profile.
 */
@Module
public class FacebookModule {

  @Provides
  @Singleton
  public CallbackManager provideCallbackManager() {
    return CallbackManager.Factory.create();
  }
}
