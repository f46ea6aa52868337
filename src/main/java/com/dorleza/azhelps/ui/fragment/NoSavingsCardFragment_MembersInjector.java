/*
 * Injects an AdapterEventBus and a Realm into NoSavingsCardFragment from two Dagger providers.
 * injectMembers delegates to injectFields, which rejects a null fragment before touching either
 * field.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.events.AdapterEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NoSavingsCardFragment_MembersInjector implements MembersInjector<NoSavingsCardFragment> {
  /**
   * Supplies the event bus; the field name does not say what it provides, so match it to the
   * AdapterEventBus constructor argument rather than by name.
   */
  private final Provider<AdapterEventBus> dataProvider;

  private final Provider<io.realm.Realm> realmProvider;

  public NoSavingsCardFragment_MembersInjector(Provider<AdapterEventBus> dataProvider, Provider<io.realm.Realm> realmProvider) {
    // Asserts are skipped unless the JVM enables them, so otherwise a null provider shows up only
    // at injection time.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<NoSavingsCardFragment> create(Provider<AdapterEventBus> dataProvider, Provider<io.realm.Realm> realmProvider) {
    return new NoSavingsCardFragment_MembersInjector(dataProvider, realmProvider);
  }

  @Override
  public void injectMembers(NoSavingsCardFragment instance) {
    injectFields(instance);
  }

  public void injectFields(NoSavingsCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus goes into the field named adapterEventBus. Both values come from the providers
    // on each call.
    instance.adapterEventBus = dataProvider.get();
    instance.realm = realmProvider.get();
  }
}
