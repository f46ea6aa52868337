/*
 * Dagger factory for the @Named("baseUrl") string: get() reads R.string.base_url through the
 * module's Resources each time and throws NullPointerException, with the message below, on a null.
 */
package com.dorleza.azhelps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks RetrofitModule.provideBaseUrl on each get(); nothing is cached here.
 */
public final class BaseUrlProvider implements Factory<String> {
  private final RetrofitModule module;

  public BaseUrlProvider(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RetrofitModule module) {
    return new BaseUrlProvider(module);
  }
}
