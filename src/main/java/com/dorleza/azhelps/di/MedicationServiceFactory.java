package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.MedicationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.realm.Realm;

import retrofit2.Retrofit;

/**
 * Dagger factory for MedicationService: each get() pulls a Retrofit and a Realm from the stored
 * providers and hands them to ServiceModule.provideMedicationService. create() is a static
 * shortcut for the constructor.
 */
public final class MedicationServiceFactory implements Factory<MedicationService> {
  private final ServiceModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Realm> realmProvider;

  public MedicationServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider) {
    // Assertions are skipped unless enabled at runtime, so a null argument can slip through here
    // and only fail when get() runs.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public MedicationService get() {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideMedicationService(retrofitProvider.get(), realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MedicationService> create(ServiceModule module, Provider<Retrofit> retrofitProvider, Provider<Realm> realmProvider) {
    return new MedicationServiceFactory(module, retrofitProvider, realmProvider);
  }
}
