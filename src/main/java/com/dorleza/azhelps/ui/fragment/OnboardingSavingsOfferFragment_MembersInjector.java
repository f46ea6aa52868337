/*
 * Sets OnboardingSavingsOfferFragment's realm field from a Dagger provider. injectMembers defers
 * to injectFields, which throws NullPointerException on a null fragment and otherwise asks the
 * provider for a Realm on each call.
 */
package com.dorleza.azhelps.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardingSavingsOfferFragment_MembersInjector implements MembersInjector<OnboardingSavingsOfferFragment> {
  private final Provider<io.realm.Realm> realmProvider;

  public OnboardingSavingsOfferFragment_MembersInjector(Provider<io.realm.Realm> realmProvider) {
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<OnboardingSavingsOfferFragment> create(Provider<io.realm.Realm> realmProvider) {
    return new OnboardingSavingsOfferFragment_MembersInjector(realmProvider);
  }

  @Override
  public void injectMembers(OnboardingSavingsOfferFragment instance) {
    injectFields(instance);
  }

  public void injectFields(OnboardingSavingsOfferFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment receives whichever Realm the provider returns now; injecting again may replace
    // it.
    instance.realm = realmProvider.get();
  }
}
