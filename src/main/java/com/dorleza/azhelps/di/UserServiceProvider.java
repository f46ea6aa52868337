/*
 * Dagger factory for UserService: get() obtains a Retrofit and then a Realm from its providers and
 * passes them to ServiceModule.provideUserService, which constructs a new UserService each time.
 */
package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.realm.Realm;

import retrofit2.Retrofit;

/**
 * Asks ServiceModule.provideUserService on each get(); nothing is cached here.
 */
public final class UserServiceProvider implements Factory<UserService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Realm> realmProvider;

  public UserServiceProvider(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider) {
    // These asserts are checked only when Java assertions are enabled. With them off, a null
    // argument is kept and the first get() fails with a NullPointerException instead.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public UserService get() {
    // The module returns the result of a constructor call, which cannot be null, so the null check
    // here always passes through.
    return Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get(), realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider) {
    return new UserServiceProvider(module, retrofitProvider, realmProvider);
  }
}
