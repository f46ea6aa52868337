package com.dorleza.azhelps.di;

import com.dorleza.azhelps.model.ReminderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.realm.Realm;

/**
 * Dagger factory for ReminderService that needs only a Realm: each get() takes one from the
 * provider and calls ServiceModule.provideReminderService, rejecting a null result with a
 * NullPointerException. create() wraps the constructor.
 */
public final class ReminderServiceFactory implements Factory<ReminderService> {
  private final ServiceModule module;
  private final Provider<Realm> realmProvider;

  public ReminderServiceFactory(ServiceModule module, Provider<Realm> realmProvider) {
    // The asserts have effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ReminderService get() {
    return Preconditions.checkNotNull(
        module.provideReminderService(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReminderService> create(ServiceModule module, Provider<Realm> realmProvider) {
    return new ReminderServiceFactory(module, realmProvider);
  }
}
