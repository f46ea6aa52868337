/*
 * Dagger factory for Context: get() returns what AppModule.provideContext gives, which is the
 * Application passed to AppModule's constructor, so callers receive the application context rather
 * than an activity. A null would throw NullPointerException.
 */
package com.dorleza.azhelps.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks AppModule.provideContext on each get(); nothing is cached here.
 */
public final class ContextProvider implements Factory<Context> {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextProvider(module);
  }
}
