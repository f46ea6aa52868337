/*
 * Assigns an AnalyticsTracker from a Dagger provider to the fragment's analytics field.
 * injectMembers delegates to injectFields, which throws NullPointerException for a null fragment
 * and otherwise calls the provider each time, so the tracker's lifetime follows the provider's
 * scope.
 */
package com.dorleza.azhelps.ui.fragment;

import com.dorleza.azhelps.utils.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MailOrderReimbursementSuccessFragment_MembersInjector implements MembersInjector<MailOrderReimbursementSuccessFragment> {
  private final Provider<AnalyticsTracker> utilsProvider;

  public MailOrderReimbursementSuccessFragment_MembersInjector(Provider<AnalyticsTracker> utilsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on the first
    // injection.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<MailOrderReimbursementSuccessFragment> create(Provider<AnalyticsTracker> utilsProvider) {
    return new MailOrderReimbursementSuccessFragment_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(MailOrderReimbursementSuccessFragment instance) {
    injectFields(instance);
  }

  public void injectFields(MailOrderReimbursementSuccessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = utilsProvider.get();
  }
}
