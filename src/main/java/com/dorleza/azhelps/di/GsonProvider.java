/*
 * Dagger factory for Gson: each get() runs RetrofitModule.provideGson, which builds a new Gson
 * with the three RealmList adapters and the ISO 8601 date format, then null-checks it.
 */
package com.dorleza.azhelps.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks RetrofitModule.provideGson on each get(); nothing is cached here.
 */
public final class GsonProvider implements Factory<Gson> {
  private final RetrofitModule module;

  public GsonProvider(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(RetrofitModule module) {
    return new GsonProvider(module);
  }
}
