/*
 * Dagger members injector that assigns the event bus to UnusedRetailSavingsHomeCard's
 * navigationManager field. One provider is kept and get is called on it for each injection, so
 * sharing of the bus depends on that provider's scope.
 */
package com.dorleza.azhelps.model.dashboard;

import com.dorleza.azhelps.events.AdapterEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnusedRetailSavingsHomeCard_MembersInjector implements MembersInjector<UnusedRetailSavingsHomeCard> {
  private final Provider<AdapterEventBus> navigationManagerProvider;

  public UnusedRetailSavingsHomeCard_MembersInjector(Provider<AdapterEventBus> navigationManagerProvider) {  
    // Evaluated only when Java assertions are enabled.
    assert navigationManagerProvider != null;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<UnusedRetailSavingsHomeCard> create(Provider<AdapterEventBus> navigationManagerProvider) {  
    return new UnusedRetailSavingsHomeCard_MembersInjector(navigationManagerProvider);
  }

  @Override
  public void injectMembers(UnusedRetailSavingsHomeCard instance) {  
    if (instance == null) {
      // A null card is rejected with NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationManager = navigationManagerProvider.get();
  }

  /**
   * This static form skips the null check that injectMembers makes.
   */
  public static void injectNavigationManager(UnusedRetailSavingsHomeCard instance, Provider<AdapterEventBus> navigationManagerProvider) {
    instance.navigationManager = navigationManagerProvider.get();
  }
}
