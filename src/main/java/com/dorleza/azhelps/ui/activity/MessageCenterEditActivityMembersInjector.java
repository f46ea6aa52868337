/*
 * Dagger members injector for MessageCenterEditActivity. From its three providers it fills the
 * activity's realm, service and analytics fields, in that order, each time injectMembers runs.
 */
package com.dorleza.azhelps.ui.activity;

import com.dorleza.azhelps.model.MessageCenterService;
import com.dorleza.azhelps.utils.AnalyticsTracker;
import io.realm.Realm;

public final class MessageCenterEditActivityMembersInjector implements dagger.MembersInjector<MessageCenterEditActivity> {
  private final javax.inject.Provider<Realm> realmProvider;
  private final javax.inject.Provider<MessageCenterService> messageCenterServiceProvider;
  /**
   * Provides the AnalyticsTracker written to analytics.
   */
  private final javax.inject.Provider<AnalyticsTracker> appUtilsProvider;

  public MessageCenterEditActivityMembersInjector(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<MessageCenterService> messageCenterServiceProvider, javax.inject.Provider<AnalyticsTracker> appUtilsProvider) {  
    // These checks run only with assertions enabled; a null provider otherwise fails later.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert messageCenterServiceProvider != null;
    this.messageCenterServiceProvider = messageCenterServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static dagger.MembersInjector<MessageCenterEditActivity> create(javax.inject.Provider<Realm> realmProvider, javax.inject.Provider<MessageCenterService> messageCenterServiceProvider, javax.inject.Provider<AnalyticsTracker> appUtilsProvider) {  
    return new MessageCenterEditActivityMembersInjector(realmProvider, messageCenterServiceProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(MessageCenterEditActivity instance) {  
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.realm = realmProvider.get();
    // The MessageCenterService is stored in the activity's service field.
    instance.service = messageCenterServiceProvider.get();
    instance.analytics = appUtilsProvider.get();
  }
}
