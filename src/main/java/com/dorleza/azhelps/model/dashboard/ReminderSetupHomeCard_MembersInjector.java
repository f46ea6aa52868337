/*
 * Fills ReminderSetupHomeCard.navigationManager from a provider. injectMembers rejects a null
 * card, while the static injectNavigationManager sets the field without that check.
 */
package com.dorleza.azhelps.model.dashboard;

import com.dorleza.azhelps.events.AdapterEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderSetupHomeCard_MembersInjector implements MembersInjector<ReminderSetupHomeCard> {
  private final Provider<AdapterEventBus> navigationManagerProvider;

  public ReminderSetupHomeCard_MembersInjector(Provider<AdapterEventBus> navigationManagerProvider) {
    // Runs only when JVM assertions are enabled.
    assert navigationManagerProvider != null;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<ReminderSetupHomeCard> create(Provider<AdapterEventBus> navigationManagerProvider) {
    return new ReminderSetupHomeCard_MembersInjector(navigationManagerProvider);
  }

  @Override
  public void injectMembers(ReminderSetupHomeCard instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether the bus is shared depends on the provider's scope.
    instance.navigationManager = navigationManagerProvider.get();
  }

  public static void injectNavigationManager(ReminderSetupHomeCard instance, Provider<AdapterEventBus> navigationManagerProvider) {
    instance.navigationManager = navigationManagerProvider.get();
  }
}
