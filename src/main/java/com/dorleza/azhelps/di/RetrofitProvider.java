/*
 * Dagger factory for the Retrofit named "lifestyle": get() takes a Gson from its provider and
 * calls RetrofitModule.provideRetrofit. That method reads the base URL straight from resources and
 * builds a new Retrofit on the module's one OkHttpClient.
 */
package com.dorleza.azhelps.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Asks RetrofitModule.provideRetrofit on each get(); nothing is cached here.
 */
public final class RetrofitProvider implements Factory<Retrofit> {
  private final RetrofitModule module;
  private final Provider<Gson> gsonProvider;

  public RetrofitProvider(RetrofitModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // No base-URL provider is involved here, because provideRetrofit calls provideBaseUrl itself;
    // only the Gson comes from outside.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Gson> gsonProvider) {
    return new RetrofitProvider(module, gsonProvider);
  }
}
