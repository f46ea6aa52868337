package com.dorleza.azhelps.di;

import com.dorleza.azhelps.events.AdapterEventBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * One event bus shared by the screens and home cards that switch the main tabs.
 */
@Module
public class HelperModule {

  @Provides
  @Singleton
  public AdapterEventBus provideAdapterEventBus() {
    return new AdapterEventBus();
  }
}
