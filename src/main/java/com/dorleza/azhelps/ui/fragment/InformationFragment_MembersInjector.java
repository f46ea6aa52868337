/*
 * Fills InformationFragment's realm and analytics fields from two Dagger providers. injectMembers
 * delegates to injectFields, which rejects a null instance and then asks each provider for a value
 * on every call, so repeated injection may assign new objects depending on the provider's scope.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.utils.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<io.realm.Realm> realmProvider;

  private final Provider<AnalyticsTracker> utilsProvider;

  public InformationFragment_MembersInjector(Provider<io.realm.Realm> realmProvider, Provider<AnalyticsTracker> utilsProvider) {
    // These asserts run only when the JVM enables assertions, so otherwise a null provider
    // surfaces later as a NullPointerException in injectFields.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<InformationFragment> create(Provider<io.realm.Realm> realmProvider, Provider<AnalyticsTracker> utilsProvider) {
    return new InformationFragment_MembersInjector(realmProvider, utilsProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    injectFields(instance);
  }

  public void injectFields(InformationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
    instance.analytics = utilsProvider.get();
  }
}
