/*
 * Dagger factory that builds a ConfigurationService from three other providers. Each get() pulls a
 * Retrofit, a Realm and a MainThreadExecutor, passes them to
 * ServiceModule.provideConfigurationService, and returns the result after a null check.
 */
package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.ConfigurationService;
import com.dorleza.azhelps.utils.MainThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.realm.Realm;

import retrofit2.Retrofit;

/**
 * Asks ServiceModule.provideConfigurationService on each get(); nothing is cached here.
 */
public final class ConfigurationServiceProvider implements Factory<ConfigurationService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Realm> realmProvider;
  private final Provider<MainThreadExecutor> executorProvider;

  public ConfigurationServiceProvider(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider, Provider<MainThreadExecutor> executorProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public ConfigurationService get() {
    // Arguments are evaluated left to right, so the Retrofit is obtained before the Realm and the
    // executor. A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideConfigurationService(retrofitProvider.get(), realmProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationService> create(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider, Provider<MainThreadExecutor> executorProvider) {
    return new ConfigurationServiceProvider(module, retrofitProvider, realmProvider, executorProvider);
  }
}
