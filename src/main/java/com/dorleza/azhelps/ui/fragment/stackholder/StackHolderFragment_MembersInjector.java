/*
 * Dagger members injector that sets the holder's page fragment factory and event bus from two
 * providers. The holder triggers it through the application component in onCreate, before showing
 * any page.
 */
package com.dorleza.azhelps.ui.fragment.stackholder;

import com.dorleza.azhelps.events.AdapterEventBus;
import com.dorleza.azhelps.ui.fragment.FragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StackHolderFragment_MembersInjector
    implements MembersInjector<StackHolderFragment> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<AdapterEventBus> pageStoreProvider;

  public StackHolderFragment_MembersInjector(
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<AdapterEventBus> pageStoreProvider) {
    // The providers are null-checked only by assert statements, which run only when assertions are
    // enabled.
    assert fragmentFactoryProvider != null;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    assert pageStoreProvider != null;
    this.pageStoreProvider = pageStoreProvider;
  }

  @Override
  public void injectMembers(StackHolderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers, so scoping decides whether holders share one
    // factory and one bus.
    instance.pageFragmentFactory = fragmentFactoryProvider.get();
    instance.pageStore = pageStoreProvider.get();
  }

  public static MembersInjector<StackHolderFragment> create(
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<AdapterEventBus> pageStoreProvider) {
    return new StackHolderFragment_MembersInjector(fragmentFactoryProvider, pageStoreProvider);
  }
}
