/*
 * Dagger factory for the Facebook CallbackManager. FacebookModule.provideCallbackManager calls
 * CallbackManager.Factory.create() each time, so every get() on this factory itself returns a
 * fresh manager.
 */
package com.dorleza.azhelps.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks FacebookModule.provideCallbackManager on each get(); nothing is cached here.
 */
public final class FacebookCallbackManagerProvider implements Factory<CallbackManager> {
  private final FacebookModule module;

  public FacebookCallbackManagerProvider(FacebookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return Preconditions.checkNotNull(
        module.provideCallbackManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackManager> create(FacebookModule module) {
    return new FacebookCallbackManagerProvider(module);
  }
}
