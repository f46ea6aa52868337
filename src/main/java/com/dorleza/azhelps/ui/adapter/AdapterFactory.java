/*
 * Builds LifestyleContentAdapter instances for Dagger. The static create method wraps the four
 * dependencies, and get delegates to createAdapter. createAdapter constructs an adapter from the
 * context, HomeCardsPresenter and Realm providers, then runs the members injector on it. No
 * instance is cached, so each get call yields a separate adapter.
 */
package com.dorleza.azhelps.ui.adapter;

import android.content.Context;

import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsPresenter;

public final class AdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<LifestyleContentAdapter> membersInjector;

  /**
   * Each provider is queried again on every createAdapter call, so whatever scoping the providers
   * apply decides whether adapters share a context, presenter or Realm.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<HomeCardsPresenter> dashboardProvider;

  private final javax.inject.Provider<io.realm.Realm> realmProvider;

  public AdapterFactory(
      dagger.MembersInjector<LifestyleContentAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HomeCardsPresenter> dashboardProvider,
      javax.inject.Provider<io.realm.Realm> realmProvider) {
    // Java assertions run only when enabled on the VM; with them off a null dependency is stored
    // and surfaces as a NullPointerException at the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dashboardProvider != null;
    this.dashboardProvider = dashboardProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static dagger.internal.Factory<LifestyleContentAdapter> create(
      dagger.MembersInjector<LifestyleContentAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HomeCardsPresenter> dashboardProvider,
      javax.inject.Provider<io.realm.Realm> realmProvider) {
    return new AdapterFactory(membersInjector, contextProvider, dashboardProvider, realmProvider);
  }

  /**
   * Builds a new adapter on every call, taking fresh values from all three providers, then passes
   * it with the members injector to MembersInjectors.injectMembers.
   */
  public LifestyleContentAdapter createAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(
      membersInjector,
      new LifestyleContentAdapter(contextProvider.get(), dashboardProvider.get(), realmProvider.get()));
  }

  /**
   * The raw Object return type matches the raw Factory interface; the value is always a
   * LifestyleContentAdapter.
   */
  @Override
  public Object get() {
    return createAdapter();
  }
}
