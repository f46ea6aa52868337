/*
 * Dagger factory for MainThreadExecutor: each get() calls AppModule.provideMainThreadExecutor,
 * which constructs a new executor around the Application held by AppModule. It throws
 * NullPointerException with the message below if the module returned null.
 */
package com.dorleza.azhelps.di;

import com.dorleza.azhelps.utils.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks AppModule.provideMainThreadExecutor on each get(); nothing is cached here.
 */
public final class PreferencesProvider implements Factory<MainThreadExecutor> {
  private final AppModule module;

  public PreferencesProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainThreadExecutor get() {
    return Preconditions.checkNotNull(
        module.provideMainThreadExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainThreadExecutor> create(AppModule module) {
    return new PreferencesProvider(module);
  }
}
