/*
 * Dagger factory for Realm: get() first asks the context provider for a Context, then passes it to
 * RealmModule2.provideRealm. That method opens the azhelps.realm file through RealmFactory with
 * its schema version and migration.
 */
package com.dorleza.azhelps.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.realm.Realm;

/**
 * Asks RealmModule2.provideRealm on each get(); nothing is cached here.
 */
public final class RealmProvider implements Factory<Realm> {
  private final RealmModule2 module;
  private final Provider<Context> contextProvider;

  public RealmProvider(RealmModule2 module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Realm get() {
    // Realm.getInstance ties the returned instance to the calling thread, so the thread of each
    // get() decides where that Realm may be used.
    return Preconditions.checkNotNull(
        module.provideRealm(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(RealmModule2 module, Provider<Context> contextProvider) {
    return new RealmProvider(module, contextProvider);
  }
}
