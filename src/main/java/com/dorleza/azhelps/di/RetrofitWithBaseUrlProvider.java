/*
 * Dagger factory for the unnamed Retrofit: get() pulls a Gson and the base URL string from its two
 * providers and hands both to RetrofitModule.provideRetrofitWithBaseUrl. That method builds a
 * Retrofit with scalar and Gson converters, the RxJava call adapter and the module's shared
 * OkHttpClient.
 */
package com.dorleza.azhelps.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Asks RetrofitModule.provideRetrofitWithBaseUrl on each get(); nothing is cached here.
 */
public final class RetrofitWithBaseUrlProvider implements Factory<Retrofit> {
  private final RetrofitModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<String> baseUrlProvider;

  public RetrofitWithBaseUrlProvider(RetrofitModule module, Provider<Gson> gsonProvider, Provider<String> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The Gson is fetched before the base URL. A base URL that Retrofit's builder rejects throws
    // from inside the module call, before the null check is reached.
    return Preconditions.checkNotNull(
        module.provideRetrofitWithBaseUrl(gsonProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Gson> gsonProvider, Provider<String> baseUrlProvider) {
    return new RetrofitWithBaseUrlProvider(module, gsonProvider, baseUrlProvider);
  }
}
