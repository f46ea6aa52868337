package com.dorleza.azhelps.di;

import android.app.Application;
import android.content.Context;

import com.dorleza.azhelps.utils.MainThreadExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Gives the graph the application context and the main-thread executor built on it.
 */
@Module
public class AppModule {
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  public Context provideContext() {
    return application;
  }

  @Provides
  @Singleton
  public MainThreadExecutor provideMainThreadExecutor() {
    return new MainThreadExecutor(application);
  }
}
