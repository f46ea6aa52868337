/*
 * Dagger factory that builds a LifestyleService on each get() by taking a Retrofit and a Realm
 * from its providers and passing them to ServiceModule.provideLifestyleService. The static
 * create() only wraps the constructor. A null result from the module throws a NullPointerException
 * instead of being injected.
 */
package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.LifestyleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.realm.Realm;

import retrofit2.Retrofit;

public final class LifestyleServiceFactory implements Factory<LifestyleService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Realm> realmProvider;

  public LifestyleServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public LifestyleService get() {
    return Preconditions.checkNotNull(
        module.provideLifestyleService(retrofitProvider.get(), realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifestyleService> create(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider) {
    return new LifestyleServiceFactory(module, retrofitProvider, realmProvider);
  }
}
