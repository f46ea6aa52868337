package com.dorleza.azhelps.ui.adapter;

import android.content.Context;

import com.dorleza.azhelps.ui.adapter.dashboard.HomeCardsPresenter;

public final class AdapterFactory implements b.a.b_2 {
  private final b.a_2<LifestyleContentAdapter> membersInjector;

  private final d.a.a_2<Context> contextProvider;

  private final d.a.a_2<HomeCardsPresenter> dashboardProvider;

  private final d.a.a_2<io.realm.al> realmProvider;

  public AdapterFactory(
      b.a_2<LifestyleContentAdapter> membersInjector,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<HomeCardsPresenter> dashboardProvider,
      d.a.a_2<io.realm.al> realmProvider) {
    // Java asserts run only when assertions are enabled, so otherwise null providers are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dashboardProvider != null;
    this.dashboardProvider = dashboardProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static b.a.b_2<LifestyleContentAdapter> create(
      b.a_2<LifestyleContentAdapter> membersInjector,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<HomeCardsPresenter> dashboardProvider,
      d.a.a_2<io.realm.al> realmProvider) {
    return new AdapterFactory(membersInjector, contextProvider, dashboardProvider, realmProvider);
  }

  /**
   * Builds a new adapter on every call, taking fresh values from all three providers, then passes
   * it with the members injector to b.a.c_2.a.
   */
  public LifestyleContentAdapter createAdapter() {
    return b.a.c_2.a(
      membersInjector,
      new LifestyleContentAdapter(contextProvider.get(), dashboardProvider.get(), realmProvider.get()));
  }

  @Override
  public Object get() {
    return createAdapter();
  }
}
