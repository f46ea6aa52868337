/*
 * Dagger members injector that assigns the event bus to SavingsSetupHomeCard's navigationManager
 * field. It keeps one provider and asks it for a value on every injection, so whether cards share
 * one bus depends on that provider's scope.
 */
package com.dorleza.azhelps.model.dashboard;

import com.dorleza.azhelps.events.AdapterEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SavingsSetupHomeCard_MembersInjector implements MembersInjector<SavingsSetupHomeCard> {
  private final Provider<AdapterEventBus> navigationManagerProvider;

  public SavingsSetupHomeCard_MembersInjector(Provider<AdapterEventBus> navigationManagerProvider) {  
    // This check runs only when Java assertions are enabled.
    assert navigationManagerProvider != null;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<SavingsSetupHomeCard> create(Provider<AdapterEventBus> navigationManagerProvider) {  
    return new SavingsSetupHomeCard_MembersInjector(navigationManagerProvider);
  }

  @Override
  public void injectMembers(SavingsSetupHomeCard instance) {  
    if (instance == null) {
      // A null card is rejected with NullPointerException before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationManager = navigationManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check the instance for null.
   */
  public static void injectNavigationManager(SavingsSetupHomeCard instance, Provider<AdapterEventBus> navigationManagerProvider) {
    instance.navigationManager = navigationManagerProvider.get();
  }
}
